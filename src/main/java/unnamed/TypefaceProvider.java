package unnamed;

import android.graphics.Typeface;

/**
 * Typeface lookup by weight and style, either globally or within one family.
 */
public interface TypefaceProvider {
    Typeface findTypeface(FontWeightValue fontWeight, int fontStyle);

    Typeface findTypefaceInFamily(FontFamilyName fontFamily, FontWeightValue fontWeight, int fontStyle);
}
