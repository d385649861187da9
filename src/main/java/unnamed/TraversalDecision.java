package unnamed;

// What a tree visitor tells the traversal to do after a node.
public enum TraversalDecision {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal
}
