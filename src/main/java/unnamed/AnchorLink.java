package unnamed;

/** A node kept in a sorted chain (TreeAnchorNode names it StateListener, which is the session's listener). */
public interface AnchorLink {
    void setSortKey(long sortKey);

    /** Leaves the chain. */
    void reset();
}
