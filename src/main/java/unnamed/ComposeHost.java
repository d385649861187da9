package unnamed;

/** What the root placement scope reads from the view that hosts a layout tree. */
public interface ComposeHost {
    DensityScale getDensity();

    LayoutDirection getLayoutDirection_2();

    /** The root of the hosted layout tree. */
    LayoutTreeNode getRoot();
}
