package unnamed;

/** What the root placement scope reads from the view that hosts a layout tree. */
public interface ComposeHost {
    DensityScale getDensity();

    LayoutDirection getLayoutDirection();

    /** The root of the hosted layout tree. */
    LayoutTreeNode getRoot();
}
