/*
 * Carries a layout id into a LayoutIdNode. createNode builds a new node holding the id, while
 * updateNode writes the id into an existing node instead of replacing it.
 */
package unnamed;

final class LayoutIdElement extends Factory {

    public final String layoutId;

    public LayoutIdElement(String layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public final AbstractSubscriber createNode() {
        LayoutIdNode node = new LayoutIdNode();
        node.layoutId = this.layoutId;
        return node;
    }

    @Override
    public final void updateNode(AbstractSubscriber node) {
        // The node passed in must be a LayoutIdNode, or the cast throws.
        LayoutIdNode layoutIdNode = (LayoutIdNode) node;
        layoutIdNode.layoutId = this.layoutId;
    }

    @Override
    public final String toString() {
        return "LayoutIdElement(layoutId=" + this.layoutId + ')';
    }

    @Override
    public final int hashCode() {
        // Equality and hash use only layoutId, which must be non-null.
        return this.layoutId.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LayoutIdElement)) {
            return false;
        }
        return this.layoutId.equals(((LayoutIdElement) other).layoutId);
    }
}
