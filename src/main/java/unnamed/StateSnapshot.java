/*
 * Fixed-size mutable record of six scalar fields, two counters and four arrays of lengths 6, 36,
 * 36 and 48, plus a table reference. copyFrom overwrites all of it from another snapshot, and
 * reset returns it to its freshly constructed state.
 */
package unnamed;

import java.util.Arrays;

public final class StateSnapshot {
    public final int[] offsets = new int[0x6];
    public final int[] values = new int[0x24];
    public final short[] indices = new short[0x24];
    public final short[] keys = new short[0x30];
    public int width = 0;
    public int height = 0;
    public int depth = 0;
    public int count = 0;
    public int position = 0;
    public int limit = 0;
    public int mode = 0;
    public int flags = 0;
    public short[] table = null;

    /**
     * The four arrays are copied element by element into this snapshot's own arrays, with lengths
     * matching their sizes (0x24 = 36, 0x30 = 48), but table is shared by reference.
     */
    public final void copyFrom(StateSnapshot tag) {
        this.width = tag.width;
        this.height = tag.height;
        this.depth = tag.depth;
        this.count = tag.count;
        this.position = tag.position;
        this.limit = tag.limit;
        this.mode = tag.mode;
        this.flags = tag.flags;

        this.table = tag.table;

        System.arraycopy(tag.offsets, 0, this.offsets, 0, 6);
        System.arraycopy(tag.values, 0, this.values, 0, 36);
        System.arraycopy(tag.indices, 0, this.indices, 0, 36);
        System.arraycopy(tag.keys, 0, this.keys, 0, 48);
    }

    /**
     * Zeroes every array element and scalar and drops the table reference, matching the field
     * initializers.
     */
    public final void reset() {
        Arrays.fill(this.offsets, 0, 6, 0);
        Arrays.fill(this.values, 0, 36, 0);
        Arrays.fill(this.indices, 0, 36, (short) 0);
        Arrays.fill(this.keys, 0, 48, (short) 0);
        
        this.width = 0;
        this.height = 0;
        this.depth = 0;
        this.count = 0;
        this.position = 0;
        this.limit = 0;
        this.mode = 0;
        this.flags = 0;
        this.table = null;
    }
}
