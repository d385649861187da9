package unnamed;

/** What a text layout resolves its fonts with, and the typefaces it resolved so far. */
public final class TextLayoutHost {
    public final FontResolverBase fontResolver;
    public StateLink resolvedStates;

    public TextLayoutHost(FontResolverBase fontResolver) {
        this.fontResolver = fontResolver;
    }
}
