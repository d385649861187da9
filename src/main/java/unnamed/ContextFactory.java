package unnamed;

/**
 * Builds what a text field's context menu needs from its selection source; kind is the value the
 * maker passed.
 */
public final class ContextFactory {
    public final TextStyleSource source;
    public final int kind;

    public ContextFactory(TextStyleSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
