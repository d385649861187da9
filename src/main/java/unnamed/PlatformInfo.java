package unnamed;

import android.os.Build;

/**
 * Device facts used in logs.
 */
public final class PlatformInfo {
    public static final String deviceName = Build.DEVICE;
    public static final String description = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    private PlatformInfo() {
    }
}
