package unnamed;

/**
 * Two uses under one name:
 * - the arguments of a recorded composition operation: its int and object arguments by index, and
 *   source, the buffer its long arguments are read from;
 * - a selectable text's selection info: its id, the raw start and end offsets of the selection,
 *   the offset before this change (-1 when none) and the text layout, which gives the anchor of an
 *   offset.
 */
public final class Operands {
    public int[] ints;
    public Object[] objects;
    public Object source;

    public long selectableId;
    public int startOffset;
    public int endOffset;
    public int previousOffset = -1;
    public Object layoutResult;

    public final int getInt(int index) {
        return this.ints[index];
    }

    public final Object getObject(int index) {
        return this.objects[index];
    }

    public final Object get(int index) {
        return getObject(index);
    }

    /** The anchor of an offset: the text direction there, the offset and this selectable's id. */
    public final AnchorInfo anchorAt(int offset) {
        return new AnchorInfo(((PendingState) this.layoutResult).bidiRunDirection(offset), offset, this.selectableId);
    }
}
