package unnamed;

/** The list view of an immutable map's entry set, in the order of its entries array. */
public final class EntryIterator extends AbstractImmutableList {
    public final ImmutableEntrySet entrySet;

    public EntryIterator(ImmutableEntrySet entrySet) {
        this.entrySet = entrySet;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= entrySet.count) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + entrySet.count);
        }
        return entrySet.entries[index];
    }

    @Override
    public int size() {
        return entrySet.count;
    }

    @Override
    public boolean isPartialView() {
        return true;
    }

    @Override
    public Object[] internalArray() {
        return entrySet.entries;
    }

    @Override
    public int internalOffset() {
        return 0;
    }

    @Override
    public int internalLength() {
        return entrySet.count;
    }
}
