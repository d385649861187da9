package unnamed;

import android.graphics.Bitmap;

/** Album art: the decoded bitmap and the encoded bytes it came from. */
public final class CoverArt {
    public final Bitmap bitmap;
    public final byte[] raw;

    public CoverArt(Bitmap bitmap, byte[] raw) {
        this.bitmap = bitmap;
        this.raw = raw;
    }
}
