package unnamed;

/** Lookahead delegate helpers. */
public final class ResourceUtils {
    /**
     * The lookahead delegate of the topmost coordinator above delegate that still has one: the root
     * of its lookahead scope.
     */
    public static LookaheadDelegate rootDelegate(LookaheadDelegate delegate) {
        LayoutTreeNode node = delegate.coordinator.layoutNode;
        while (true) {
            LayoutTreeNode parent = node.parent;
            if (parent == null || parent.lookaheadRoot == null) {
                break;
            }
            node = parent;
        }
        return node.nodes.outerCoordinator.getLookaheadDelegate();
    }

    private ResourceUtils() {
    }
}
