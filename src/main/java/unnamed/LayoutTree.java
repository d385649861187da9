package unnamed;

/** The layout tree a TreeOwner composes its content into, under rootLayout. */
public final class LayoutTree {
    public final LayoutTreeNode rootLayout;

    public LayoutTree(LayoutTreeNode rootLayout) {
        this.rootLayout = rootLayout;
    }
}
