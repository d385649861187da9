package unnamed;

/**
 * Node kinds are bit masks: 1 any node, 2 layout, 4 draw, 8 semantics, 16 pointer input,
 * 32 locals, 64 parent data, 128 layout aware, and so on.
 */
public final class NodeKinds {
    private static final int LAYOUT_AWARE = 128;

    /** The mask of a kind; a kind is its own mask. */
    public static int maskOf(int kind) {
        return kind;
    }

    /** Layout-aware kinds include the coordinator's own tail node in a traversal. */
    public static boolean includeSelfInTraversal(int kind) {
        return (kind & LAYOUT_AWARE) != 0;
    }

    private NodeKinds() {
    }
}
