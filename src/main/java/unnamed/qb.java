package unnamed;

import android.graphics.Bitmap;

// An image backed by an Android bitmap; a() gives its config as an image config value
// (0 ARGB 8888, 1 alpha 8, 2 RGB 565, 3 RGBA F16, 4 hardware).
public final class qb {
    public final Bitmap a;

    public qb(Bitmap bitmap) {
        this.a = bitmap;
    }

    public final int a() {
        Bitmap.Config config = this.a.getConfig();
        if (config == Bitmap.Config.ALPHA_8) {
            return 1;
        }
        if (config == Bitmap.Config.RGB_565) {
            return 2;
        }
        if (config == Bitmap.Config.RGBA_F16) {
            return 3;
        }
        if (config == Bitmap.Config.HARDWARE) {
            return 4;
        }
        return 0;
    }
}
