package unnamed;

import java.util.NoSuchElementException;

/**
 * Iterator over the leaves of a 32-way trie of the given height: k is the path from the root
 * (k[0]) to the current leaf, l whether the cursor is past the last element.
 */
public final class kz3 extends j1 {
    public int j;
    public Object[] k;
    public boolean l;

    public kz3(Object[] root, int index, int size, int height) {
        super(index, size);
        this.j = height;
        this.k = new Object[height];
        this.k[0] = root;
        this.l = index == size;
        b(index - (l ? 1 : 0), 1);
    }

    /** Fills the path to the leaf holding index, from level startLevel down. */
    public final void b(int index, int startLevel) {
        int shift = (j - startLevel) * 5;
        for (int level = startLevel; level < j; level++) {
            k[level] = ((Object[]) k[level - 1])[(index >> shift) & 31];
            shift -= 5;
        }
    }

    /** Refills the path from the deepest level whose segment of the cursor equals segment. */
    private void fillPathIfNeeded(int segment) {
        int level = 0;
        while (((h >> (level * 5)) & 31) == segment) {
            level++;
        }
        if (level > 0) {
            b(h, j - 1 - (level - 1));
        }
    }

    private Object elementAtCursor() {
        return ((Object[]) k[j - 1])[h & 31];
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object result = elementAtCursor();
        h++;
        if (h == i) {
            l = true;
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
        h--;
        if (l) {
            l = false;
            return elementAtCursor();
        }
        fillPathIfNeeded(31);
        return elementAtCursor();
    }
}
