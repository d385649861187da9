package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/** Iterates a HashTable's live slots: kind 1 gives keys, 2 values, any other kind entries. */
public final class HashIterator extends HashIterator2 implements Iterator {
    public final int kind;

    public HashIterator(HashTable table, int kind) {
        super(0);
        this.kind = kind;
        this.data = table;
        this.index = 0;
        this.lastReturned = -1;
        this.expectedModCount = table.modCount;
        skipEmptyEntries();
    }

    @Override
    public final Object next() {
        checkModCount();
        HashTable table = (HashTable) this.data;
        if (this.index >= table.size) {
            throw new NoSuchElementException();
        }
        int slot = this.index++;
        this.lastReturned = slot;
        skipEmptyEntries();
        if (this.kind == 1) {
            return table.keysArray[slot];
        }
        if (this.kind == 2) {
            return table.valuesArray[slot];
        }
        return new java.util.AbstractMap.SimpleImmutableEntry(table.keysArray[slot], table.valuesArray[slot]);
    }
}
