package unnamed;

/** Applies a composition's node changes to the tree of nodes it builds. */
public interface NodeApplier {
    /** Removes count nodes, starting at index, from the current node's children. */
    void removeRange(int index, int count);
}
