package unnamed;

/** The measure policy of a layout whose content is composed while it measures; tree is what it measures. */
public final class TreeOwner {
    public final LayoutTree tree;

    public TreeOwner(LayoutTree tree) {
        this.tree = tree;
    }
}
