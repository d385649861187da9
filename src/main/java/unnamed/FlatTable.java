package unnamed;

/**
 * A table in a FlatBuffers buffer: the buffer (a ByteBuffer), the table's position, and its
 * vtable's start and size.
 */
public class FlatTable {
    public Object buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;

    /**
     * Where field vtableOffset (4 for the first field, then 6, 8...) is stored, relative to the
     * table position; 0 when the table does not have the field.
     */
    public final int fieldOffset(int vtableOffset) {
        if (vtableOffset < this.vtableSize) {
            return ((java.nio.ByteBuffer) this.buffer).getShort(this.vtableStart + vtableOffset);
        }
        return 0;
    }
}
