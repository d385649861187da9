package unnamed;

/**
 * Maps character offsets between a field's text and the text shown for it (after a visual
 * transformation such as a mask or inserted separators).
 */
public interface OffsetMapping {
    /** The shown offset for an offset in the original text. */
    int mapOffset(int originalOffset);

    /** The original offset for an offset in the shown text. */
    int transformedToOriginal(int transformedOffset);

    /** The mapping of text shown as it is. */
    OffsetMapping IDENTITY = new OffsetMapping() {
        @Override
        public int mapOffset(int originalOffset) {
            return originalOffset;
        }

        @Override
        public int transformedToOriginal(int transformedOffset) {
            return transformedOffset;
        }
    };
}
