package unnamed;

import java.util.Arrays;

/**
 * An open-addressing set: control bytes a (eight per long, below 128 marks a full slot) and the
 * elements c by slot. a() empties it.
 */
public class uh2 {
    public long[] a = TableSizing.EMPTY_CONTROL;
    public Object[] c = new Object[0];
    public int size;

    /** Marks every slot empty, keeps the sentinel and drops the elements. */
    public final void a() {
        size = 0;
        long[] control = this.a;
        if (control != TableSizing.EMPTY_CONTROL) {
            int capacity = c.length;
            Arrays.fill(control, 0x8080808080808080L);
            control[capacity >> 3] |= 255L << ((capacity & 7) << 3);
        }
        Arrays.fill(c, null);
    }
}
