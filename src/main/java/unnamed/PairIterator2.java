/*
 * Iterates key-value pairs stored flat in items. Each step reads two slots and wraps them in a
 * KeyValueEntry tied to mapping.
 */
package unnamed;

public final class PairIterator2 extends ArrayIterator2 {

    public final IndexedMap mapping;

    public PairIterator2(IndexedMap map) {
        this.mapping = map;
    }

    @Override
    public final Object next() {
        int index = this.index;
        // For example, index 4 reads items[4] and items[5] and leaves index at 6.
        this.index = index + 2;
        return new KeyValueEntry(
                this.mapping,
                this.items[index],
                this.items[index + 1]);
    }
}
