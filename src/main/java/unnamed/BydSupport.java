package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * Whether the head unit is a BYD one, whose cluster takes route guidance.
 */
public final class BydSupport {
    private BydSupport() {
    }

    public static boolean isSupported(Context context) {
        String ids = (Build.MANUFACTURER + " " + Build.BRAND + " " + Build.PRODUCT).toLowerCase(Locale.ROOT);
        return ids.contains("byd");
    }
}
