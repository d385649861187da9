package unnamed;

/** The owner a layout node is attached to. */
public final class OwnerLookup {
    public static AndroidOwnerView requireOwner(LayoutTreeNode node) {
        AndroidOwnerView owner = node.owner;
        if (owner == null) {
            throw new IllegalStateException("LayoutNode should be attached to an owner");
        }
        return owner;
    }

    private OwnerLookup() {
    }
}
