package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/** Which head unit this is, from the build identifiers. */
public final class VehicleDetector {
    private VehicleDetector() {
    }

    /** A BYD head unit on Android 13 (API 33), the firmwares the vehicle-field probe knows. */
    public static boolean isByd13(Context context) {
        String ids = (Build.MANUFACTURER + " " + Build.BRAND + " " + Build.PRODUCT).toLowerCase(Locale.ROOT);
        return ids.contains("byd") && Build.VERSION.SDK_INT == 33;
    }
}
