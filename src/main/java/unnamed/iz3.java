package unnamed;

/** What a tree traversal does after visiting a node. */
public enum iz3 {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal
}
