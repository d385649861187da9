/*
 * Graph node that links itself to other nodes through edges and keeps back-references in the
 * target's dependents list. It also holds a Composite snapshot that clone copies.
 */
package unnamed;

import java.util.ArrayList;

public final class DependencyNode implements Cloneable {
    public ArrayList edges = null;
    public ArrayList auxiliaryList = null;
    public ArrayList dependencies = null;
    public ArrayList dependents = null;
    public boolean visited = false;

    public DependencyNode(Composite input) {
        this.snapshot = input;
    }

    public Composite snapshot;

    /**
     * The edges and dependencies lists are created together on the first edge, so dependencies is
     * non-null whenever edges is.
     */
    public final void addEdge(Edge edge) {
        if (this.edges == null) {
            this.edges = new ArrayList();
            this.dependencies = new ArrayList();
        }
        this.edges.add(edge);
        if (!this.dependencies.contains(edge.node)) this.dependencies.add(edge.node);
        DependencyNode depNode = edge.node;
        ArrayList dependents = depNode.dependents;
        if (dependents == null) {
            dependents = new ArrayList();
            depNode.dependents = dependents;
        }
        // Dependents are not deduplicated. Two edges to the same node add this node twice to its
        // dependents, but only once to dependencies.
        dependents.add(this);
    }

    @Override
    public final DependencyNode clone() {
        try {
            // Object.clone is shallow, so the clone shares all four lists with the original. Only
            // the snapshot is copied.
            DependencyNode result = (DependencyNode) super.clone();
            result.snapshot = this.snapshot.clone();
            return result;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
