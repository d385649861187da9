package unnamed;

/** Resolves font requests to typefaces. */
public abstract class FontResolverBase {
    public abstract ResolvedTypeface resolve(FontFamily family, FontSpec weight, int style, int synthesis);
}
