package unnamed;

/**
 * A text field's value: its text, the selection and the optional composition, both packed ranges
 * (LongValue). Both ranges are kept inside the text.
 */
public final class Timeline {
    public final TextHolder annotatedText;
    public final long selection;
    public final LongValue composition;

    public Timeline(TextHolder annotatedText, long selection, LongValue composition) {
        this.annotatedText = annotatedText;
        int length = annotatedText.text.length();
        this.selection = coerce(selection, length);
        this.composition = composition != null ? new LongValue(coerce(composition.packed, length)) : null;
    }

    /** The value with plain text; bit 4 of defaults leaves the composition out. */
    public Timeline(long selection, int defaults, String text) {
        this(new TextHolder(text), selection, null);
    }

    private static long coerce(long range, int length) {
        int start = Math.max(0, Math.min(LongValue.start(range), length));
        int end = Math.max(0, Math.min(LongValue.end(range), length));
        return LongValue.pack(start, end);
    }

    /**
     * A copy with the given text and selection. Bit 1 of defaults keeps this value's text, bit 2
     * its selection; the composition is always kept (bit 4).
     */
    public static Timeline copy(Timeline value, TextHolder annotatedText, long selection, int defaults) {
        TextHolder text = (defaults & 1) != 0 ? value.annotatedText : annotatedText;
        long range = (defaults & 2) != 0 ? value.selection : selection;
        return new Timeline(text, range, value.composition);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Timeline)) {
            return false;
        }
        Timeline that = (Timeline) other;
        return this.selection == that.selection
                && ObjectEquality.areEqual(this.composition, that.composition)
                && this.annotatedText.text.equals(that.annotatedText.text);
    }

    @Override
    public final int hashCode() {
        int result = this.annotatedText.text.hashCode();
        result = result * 31 + Long.hashCode(this.selection);
        return result * 31 + (this.composition != null ? this.composition.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TextFieldValue(text='" + this.annotatedText.text + "', selection=" + LongValue.format(this.selection)
                + ", composition=" + this.composition + ")";
    }
}
