package unnamed;

/** A node cursor giving keys (kind 1) or values (any other kind). */
public final class KeyNodeCursor extends NodeCursor {
    public final int kind;

    public KeyNodeCursor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new java.util.NoSuchElementException();
        }
        int index = this.index;
        this.index = index + 2;
        return this.kind == 1 ? this.items[index] : this.items[index + 1];
    }
}
