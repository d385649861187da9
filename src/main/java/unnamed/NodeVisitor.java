/*
 * Callback type with one method, visit, which receives a LinkedEntry node.
 */
package unnamed;

public abstract class NodeVisitor {
    public abstract void visit(LinkedEntry visitedNode);
}
