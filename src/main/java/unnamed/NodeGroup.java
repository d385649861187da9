package unnamed;

/** A group of nodes in a node table. */
public final class NodeGroup {
}
