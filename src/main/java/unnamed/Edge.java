package unnamed;

/** A dependency edge to node. */
public final class Edge {
    public final DependencyNode node;

    public Edge(DependencyNode node) {
        this.node = node;
    }
}
