package unnamed;

/** A text as shown (source) and the mapping between its offsets and those of the original text. */
public final class TransformedValue {
    public final TextHolder source;
    public final IdentityMapping mapping;

    public TransformedValue(TextHolder source, IdentityMapping mapping) {
        this.source = source;
        this.mapping = mapping;
    }
}
