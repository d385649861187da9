package unnamed;

/**
 * What a glyph registry holds once its metadata has loaded: the metadata (args) and the processor
 * made from it (drawContext), set by ProjectionSessionCallback.
 */
public final class GlyphLoadState {
    public final Registry registry;
    public ComponentArgs args;
    public GlyphProcessor drawContext;

    public GlyphLoadState(Registry registry) {
        this.registry = registry;
    }
}
