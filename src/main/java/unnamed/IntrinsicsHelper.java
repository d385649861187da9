package unnamed;

/** Answers a layout node's intrinsic sizes through its current measure policy. */
public final class IntrinsicsHelper {
    public final LayoutTreeNode node;

    public IntrinsicsHelper(LayoutTreeNode node) {
        this.node = node;
    }

    public final LayoutMeasurePolicy measurePolicy() {
        return this.node.measurePolicy;
    }
}
