package unnamed;

import android.os.Build;

/**
 * Facts about the device build.
 */
public final class BuildInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;
    public static final String NAME = Build.DEVICE;

    private BuildInfo() {
    }
}
