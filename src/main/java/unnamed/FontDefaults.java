package unnamed;

/** The platform text settings used when a style names none: include font padding off. */
public final class FontDefaults {
    public static final FontDefaults DEFAULT = new FontDefaults(false);
    public final boolean includeFontPadding;

    public FontDefaults(boolean includeFontPadding) {
        this.includeFontPadding = includeFontPadding;
    }
}
