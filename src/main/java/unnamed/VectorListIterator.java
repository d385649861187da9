/*
 * A list iterator over a vector stored as a trie plus a tail array. Positions inside the trie are
 * served by a TrieLeafIterator; later positions are read from the tail. index tracks the overall
 * position, and next and previous switch between the two parts at the trie's end.
 */
package unnamed;

public final class VectorListIterator extends BaseListIterator {
    public final TrieLeafIterator leafIterator;
    public final Object[] tail;

    public VectorListIterator(int index, int size, int depth, Object[] root, Object[] tail) {
        super(index, size);
        this.tail = tail;
        // number of elements held in the trie; the rest live in the tail array
        int trieSize = (size - 1) & (-32);
        // A start index that falls in the tail is clamped to trieSize. For example, size 70 gives
        // 69 & -32 = 64, so a start index of 66 starts the leaf iterator at 64.
        if (index > trieSize) {
            index = trieSize;
        }
        this.leafIterator = new TrieLeafIterator(root, index, trieSize, depth);
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            TrieLeafIterator iterator = this.leafIterator;
            if (iterator.hasNext()) {
                this.index++;
                return iterator.next();
            }
            // Once the trie is exhausted, the tail is read at the overall index minus the leaf
            // iterator's size.
            Object[] elements = this.tail;
            int i = this.index;
            this.index = i + 1;
            return elements[i - iterator.size];
        }
        Logger3.noSuchElement();
        return null;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.index;
            TrieLeafIterator iterator = this.leafIterator;
            int trieSize = iterator.size;
            // At or before the trie boundary, previous steps back inside the trie; past it, the
            // tail is read one slot lower.
            if (i <= trieSize) {
                this.index = i - 1;
                return iterator.previous();
            }
            Object[] elements = this.tail;
            int previousIndex = i - 1;
            this.index = previousIndex;
            return elements[previousIndex - trieSize];
        }
        Logger3.noSuchElement();
        return null;
    }
}
