package unnamed;

import android.os.Build;

/** Facts about the platform the app runs on. */
public final class PlatformUtil {
    /** The device, its model and the SDK level, e.g. "generic_x86, sdk_gphone_x86, 35". */
    public static final String label = Build.DEVICE + ", " + Build.MODEL + ", " + Build.VERSION.SDK_INT;

    private PlatformUtil() {
    }
}
