/*
 * Walks an inherited flat array in which each key is followed by its value, moving two slots per
 * step.
 */
package unnamed;

public final class PairIterator extends ArrayIterator2 {
    public final int mode;

    public PairIterator(int i) {
        super();
        this.mode = i;
    }

    // items holds key/value pairs side by side; mode 0 yields entries, 1 keys, otherwise values
    @Override
    public final Object next() {
        switch (this.mode) {
            case 0: {
                Object[] items = this.items;
                int index = this.index;
                this.index = index + 2;
                // Both slots are read at the old index, so items needs an even length or the last
                // step reads past the end.
                return new ReadOnlyEntry(items[index], 0, items[index + 1]);
            }
            case 1: {
                Object[] items = this.items;
                int index = this.index;
                this.index = index + 2;
                return items[index];
            }
            default: {
                Object[] items = this.items;
                int index = this.index;
                this.index = index + 2;
                // Values sit one slot after their key, so index always stays on keys.
                return items[index + 1];
            }
        }
    }
}
