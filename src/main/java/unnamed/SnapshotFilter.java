package unnamed;

/**
 * The fallback of the snapshot match: with no snapshot mode, an entry matches when its kind equals
 * this kind; a null kind matches nothing.
 */
public final class SnapshotFilter {
    public final Integer kind;

    public SnapshotFilter(Integer kind) {
        this.kind = kind;
    }
}
