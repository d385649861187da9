package unnamed;

/** How the emoji font is loaded: from a downloadable font provider, through loader. */
public final class FontConfig {
    public final MetadataLoader loader;

    public FontConfig(MetadataLoader loader) {
        this.loader = loader;
    }
}
