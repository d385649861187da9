/*
 * Declares a strategy choosing among three nodes: select computes a key from them and passes it to
 * pickLeft, while pickRight and isReady are left to implementers.
 */
package unnamed;

public interface Selector {
    long computeKey(Node2 node, Node2 node2, Node2 node3);

    boolean isReady();

    Node2 pickLeft(long key, Node2 node, Node2 node2, Node2 node3);

    Node2 pickRight(long key, Node2 node, Node2 node2, Node2 node3);

    /**
     * The default path calls only computeKey and pickLeft.
     */
    default Node2 select(Node2 node, Node2 node2, Node2 node3) {
        long computeKey = computeKey(node, node2, node3);
        return pickLeft(computeKey, node, node2, node3);
    }
}
