package unnamed;

/** A node found by tree traversals; getPayload is the key that traversals compare. */
public interface TraversalNode {
    Object getPayload();
}
