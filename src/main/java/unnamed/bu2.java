package unnamed;

import java.util.AbstractList;
import java.util.Arrays;

/**
 * A list kept as a 32-way trie with a tail: m is the trie root (null when all elements fit in
 * the tail), n the tail holding the last elements, o the size and k the shift of the root level
 * (0 when the root is itself a leaf). Every change rebuilds the trie from the elements.
 */
public final class bu2 extends AbstractList {
    public Object[] m;
    public Object[] n = new Object[0];
    public int o;
    public int k;

    /** Structural changes so far; iterators compare it to notice changes made around them. */
    public final int e() {
        return modCount;
    }

    /** The size. */
    public final int a() {
        return o;
    }

    @Override
    public final int size() {
        return o;
    }

    @Override
    public final Object get(int index) {
        if (index < 0 || index >= o) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + o);
        }
        int rootSize = rootSize(o);
        if (index >= rootSize) {
            return n[index - rootSize];
        }
        Object[] node = m;
        for (int shift = k; shift > 0; shift -= 5) {
            node = (Object[]) node[(index >> shift) & 31];
        }
        return node[index & 31];
    }

    @Override
    public final Object set(int index, Object element) {
        Object[] all = toArray();
        Object old = all[index];
        all[index] = element;
        rebuild(all, o);
        return old;
    }

    @Override
    public final void add(int index, Object element) {
        if (index < 0 || index > o) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + o);
        }
        Object[] all = Arrays.copyOf(toArray(), o + 1);
        System.arraycopy(all, index, all, index + 1, o - index);
        all[index] = element;
        modCount++;
        rebuild(all, o + 1);
    }

    /** Removes the element at index and returns it. */
    public final Object b(int index) {
        Object[] all = toArray();
        Object removed = all[index];
        System.arraycopy(all, index + 1, all, index, o - index - 1);
        modCount++;
        rebuild(all, o - 1);
        return removed;
    }

    @Override
    public final Object remove(int index) {
        return b(index);
    }

    @Override
    public final Object[] toArray() {
        Object[] all = new Object[o];
        for (int i = 0; i < o; i++) {
            all[i] = get(i);
        }
        return all;
    }

    /** Elements before this index live in the trie: all but the last (partial or full) block of 32. */
    private static int rootSize(int size) {
        return size <= 32 ? 0 : (size - 1) & ~31;
    }

    private void rebuild(Object[] all, int size) {
        int rootSize = rootSize(size);
        n = Arrays.copyOfRange(all, rootSize, size);
        o = size;
        if (rootSize == 0) {
            m = null;
            k = 0;
            return;
        }
        Object[] level = new Object[rootSize / 32];
        for (int i = 0; i < level.length; i++) {
            level[i] = Arrays.copyOfRange(all, i * 32, i * 32 + 32);
        }
        int shift = 0;
        while (level.length > 1) {
            Object[] parents = new Object[(level.length + 31) / 32];
            for (int i = 0; i < parents.length; i++) {
                parents[i] = Arrays.copyOfRange(level, i * 32, i * 32 + 32);
            }
            level = parents;
            shift += 5;
        }
        m = (Object[]) level[0];
        k = shift;
    }
}
