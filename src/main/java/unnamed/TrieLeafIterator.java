package unnamed;

import java.util.NoSuchElementException;

/**
 * Walks the leaves of a persistent-vector trie of the given height (levels including the leaf
 * level), each node holding 32 slots. path[level] holds the node on the way to the current index.
 */
public final class TrieLeafIterator extends BaseListIterator {
    private static final int SHIFT = 5;
    private static final int MASK = 31;

    public final int height;
    public final Object[] path;
    public boolean atRightEdge;

    public TrieLeafIterator(Object[] root, int index, int size, int height) {
        super(index, size);
        this.height = height;
        this.path = new Object[height];
        this.atRightEdge = index == size;
        this.path[0] = root;
        fillPath(index - (this.atRightEdge ? 1 : 0), 1);
    }

    private static int segment(int index, int shift) {
        return (index >> shift) & MASK;
    }

    private void fillPath(int index, int startLevel) {
        int shift = (this.height - startLevel) * SHIFT;
        for (int level = startLevel; level < this.height; level++) {
            this.path[level] = ((Object[]) this.path[level - 1])[segment(index, shift)];
            shift -= SHIFT;
        }
    }

    // Refreshes the path below the lowest level whose segment rolled over to boundary.
    private void fillPathIfNeeded(int boundary) {
        int shift = 0;
        while (shift < this.height * SHIFT && segment(this.index, shift) == boundary) {
            shift += SHIFT;
        }
        if (shift > 0) {
            int level = (this.height - 1) - shift / SHIFT;
            fillPath(this.index, level + 1);
        }
    }

    private Object current() {
        return ((Object[]) this.path[this.height - 1])[this.index & MASK];
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object result = current();
        this.index++;
        if (this.index == this.size) {
            this.atRightEdge = true;
            return result;
        }
        fillPathIfNeeded(0);
        return result;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        this.index--;
        if (this.atRightEdge) {
            this.atRightEdge = false;
            return current();
        }
        fillPathIfNeeded(MASK);
        return current();
    }
}
