package unnamed;

/** A node cursor giving entries (kind 0) or keys (any other kind). */
public final class nz3 extends mz3 {
    public final int kind;

    public nz3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new java.util.NoSuchElementException();
        }
        int index = this.index;
        this.index = index + 2;
        if (this.kind == 0) {
            return new ReadOnlyEntry(this.items[index], 0, this.items[index + 1]);
        }
        return this.items[index];
    }
}
