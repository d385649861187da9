package unnamed;

import android.graphics.fonts.Font;

/** Loads fonts by query; resolveSystemFont returns null when the system has no such font. */
public abstract class FontLoaderBase {
    public abstract Font resolveSystemFont(FontQuery request);
}
