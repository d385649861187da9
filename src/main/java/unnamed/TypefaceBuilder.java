package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/** Builds typefaces from the font files of a font provider. */
public final class TypefaceBuilder {
    /**
     * The typeface of the font that best matches normal weight and upright slant among those the
     * provider returned OK; null when none could be opened.
     */
    public final Typeface createFromFontInfo(Context context, FontInfo[] fonts) {
        FontInfo best = null;
        for (FontInfo font : fonts) {
            if (font.resultCode != 0) {
                continue;
            }
            if (best == null || distance(font) < distance(best)) {
                best = font;
            }
        }
        if (best == null) {
            return null;
        }
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(best.fileId, "r", null)) {
            if (pfd == null) {
                return null;
            }
            return new Typeface.Builder(pfd.getFileDescriptor())
                    .setTtcIndex(best.ttcIndex)
                    .setWeight(best.weight)
                    .setItalic(best.italic)
                    .build();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    // Distance from the regular style: the weight difference, with a slant mismatch counting more
    // than any weight difference.
    private static int distance(FontInfo font) {
        return Math.abs(font.weight - 400) / 100 * 2 + (font.italic ? 20 : 0);
    }
}
