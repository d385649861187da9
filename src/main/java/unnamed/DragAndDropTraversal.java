/*
 * A traversal callback with two behaviours chosen by variant. The three-argument constructor sets
 * variant 0, which visits TreeAnchorNodes: it skips detached subtrees and requires every attached
 * node to start with a null next reference. The one-argument constructor sets variant 1, which
 * stops at the first active TrackedNode and clears the shared flag.
 */
package unnamed;

public final class DragAndDropTraversal extends LambdaBase implements UnaryFunction {
    public final int variant;
    public final BooleanHolder state;

    /**
     * chunk and treeAnchorNode are accepted but not stored.
     */
    public DragAndDropTraversal(Chunk chunk, TreeAnchorNode treeAnchorNode, BooleanHolder booleanHolder) {
        super(1);
        this.variant = 0;
        this.state = booleanHolder;
    }

    @Override
    public final Object invoke(Object it) {
        int i = this.variant;
        TraversalDecision decision = TraversalDecision.ContinueTraversal;
        BooleanHolder booleanHolder = this.state;
        switch (i) {
            case 0:
                TreeAnchorNode treeAnchorNode = (TreeAnchorNode) it;
                // A detached node's subtree is skipped, and traversal continues with its siblings.
                if (!treeAnchorNode.attached) {
                    decision = TraversalDecision.SkipSubtreeAndContinueTraversal;
                } else {
                    // A leftover next reference on an attached node means a session did not finish
                    // cleanly, so an internal error is raised.
                    if (treeAnchorNode.next != null) {
                        InternalErrors.raise("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                    }
                    treeAnchorNode.next = null;
                    booleanHolder.value = booleanHolder.value;
                }
                return decision;
            default:
                // Inactive nodes let traversal continue; the first active one stops it and sets
                // the flag to false.
                if (((TrackedNode) it).active) {
                    booleanHolder.value = false;
                    decision = TraversalDecision.CancelTraversal;
                }
                return decision;
        }
    }

    public DragAndDropTraversal(BooleanHolder booleanHolder) {
        super(1);
        this.variant = 1;
        this.state = booleanHolder;
    }
}
