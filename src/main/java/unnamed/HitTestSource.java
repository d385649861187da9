package unnamed;

/** What a hit test looks for: which children to test, and how to test one child. */
public interface HitTestSource {
    boolean shouldHitTestChildren(LayoutTreeNode parent);

    void childHitTest(LayoutTreeNode child, long position, HitResults results, int pointerType, boolean inLayer);
}
