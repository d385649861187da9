package unnamed;

import android.graphics.Typeface;

import java.util.HashMap;

/** Resolves font requests through a TypefaceProvider, keeping each resolved request. */
public final class FontResolverImpl extends FontResolverBase {
    public final TypefaceProvider provider;
    private final HashMap<TypefaceRequest, ResolvedTypeface> cache = new HashMap<>();

    public FontResolverImpl(TypefaceProvider provider) {
        this.provider = provider;
    }

    @Override
    public final synchronized ResolvedTypeface resolve(FontFamily family, FontSpec weight, int style, int synthesis) {
        TypefaceRequest request = new TypefaceRequest(family, weight, style, synthesis, null);
        ResolvedTypeface cached = this.cache.get(request);
        if (cached != null) {
            return cached;
        }
        Typeface typeface = family == null
                ? this.provider.findTypeface(weight, style)
                : this.provider.findTypefaceInFamily(family, weight, style);
        ResolvedTypeface resolved = new ResolvedTypeface(typeface);
        this.cache.put(request, resolved);
        return resolved;
    }
}
