/*
 * Looks up a Typeface for a weight and style, either with no family or within a given FontFamily.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceProvider {
    Typeface findTypeface(FontSpec fontWeight, int fontStyle);

    Typeface findTypefaceInFamily(FontFamily fontFamily, FontSpec fontWeight, int fontStyle);
}
