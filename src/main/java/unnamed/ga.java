package unnamed;

import android.graphics.Bitmap;

// The Android bitmap behind an image.
public final class ga {
    private ga() {
    }

    public static Bitmap d(qb image) {
        return image.a;
    }
}
