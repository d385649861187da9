package unnamed;

/** A text field's text as shown: the mapping of its offsets from the field's own text. */
public final class DisplayText {
    public final OffsetMapping mapping;

    public DisplayText(OffsetMapping mapping) {
        this.mapping = mapping;
    }
}
