package unnamed;

import android.os.Build;

/** Checks made before a platform color space is built. */
public final class ColorSpaceSupport {

    private ColorSpaceSupport() {
    }

    /** ColorSpace.Rgb exists from API 26. */
    public static void checkRgbSupport() {
        if (Build.VERSION.SDK_INT < 26) {
            throw new UnsupportedOperationException("ColorSpace.Rgb needs API 26, this is " + Build.VERSION.SDK_INT);
        }
    }
}
