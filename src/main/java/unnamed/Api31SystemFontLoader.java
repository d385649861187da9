package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Objects;

public final class Api31SystemFontLoader extends FontLoaderBase {
    @Override
    public final Font resolveSystemFont(FontQuery request) {
        Font font;
        Uri uri = request.uri;
        String variationSettings = request.variationSettings;
        // Any other scheme, or a systemfont URI without an authority, gives a null family and so a
        // null result.
        String family = Objects.equals(uri.getScheme(), "systemfont") ? uri.getAuthority() : null;
        if (family == null) {
            font = null;
        } else {
            // Style 0 is the regular style; the default typeface is built the same way so the two
            // can be compared.
            Typeface typeface = Typeface.create(family, 0);
            Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
            // A family that resolves to the default typeface is treated as missing
            if (typeface == null || typeface.equals(defaultTypeface)) {
                typeface = null;
            }
            if (typeface != null) {
                Font font2 = TypefaceFonts.primaryFont(typeface);
                if (font2 == null) {
                    return null;
                }
                if (!TextUtils.isEmpty(variationSettings)) {
                    try {
                        font = new Font.Builder(font2).setFontVariationSettings(variationSettings).build();
                    } catch (IOException e) {
                        Log.e("TypefaceCompatApi31Impl", "Failed to clone Font instance. Fall back to provider font.");
                        return null;
                    }
                } else {
                    font = font2;
                }
            } else {
                font = null;
            }
        }
        return font;
    }
}
