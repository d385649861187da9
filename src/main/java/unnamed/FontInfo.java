package unnamed;

import android.net.Uri;

/**
 * One font a font provider returned: the content uri of its file, its index in a collection, its
 * weight and slant, and the provider's result code for it (0 OK).
 */
public final class FontInfo {
    public final Uri fileId;
    public final int ttcIndex;
    public final int weight;
    public final boolean italic;
    public final int resultCode;

    public FontInfo(Uri fileId, int ttcIndex, int weight, boolean italic, int resultCode) {
        this.fileId = fileId;
        this.ttcIndex = ttcIndex;
        this.weight = weight;
        this.italic = italic;
        this.resultCode = resultCode;
    }
}
