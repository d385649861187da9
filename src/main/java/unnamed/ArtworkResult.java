package unnamed;

import android.graphics.Bitmap;

/** Decoded cover art with the palette index picked for it. */
public final class ArtworkResult {
    public final Bitmap bitmap;
    public final int paletteIndex;

    public ArtworkResult(Bitmap bitmap, int paletteIndex) {
        this.bitmap = bitmap;
        this.paletteIndex = paletteIndex;
    }
}
