/*
 * Factory that builds and updates a FilterNode carrying an ErrorFilter source; two bindings are
 * equal only when they hold the very same source object.
 */
package unnamed;

final class SourceBinding extends Factory {
    public final ErrorFilter source;

    public SourceBinding(ErrorFilter source) {
        this.source = source;
    }

    /**
     * Builds a FilterNode wired to a tap handler adapter through a pointer-input node delegate.
     */
    @Override // unnamed.Factory
    public final AbstractSubscriber createNode() {
        FilterNode node = new FilterNode();
        node.source = this.source;
        // The adapter is given the node itself and wrapped in a PointerInputNode, which the node
        // then delegates to.
        PointerEventHandlerAdapter handlerNode = new PointerEventHandlerAdapter(node, 3);
        node.delegate(new PointerInputNode(null, null, handlerNode));
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SourceBinding) {
                ErrorFilter otherSource = ((SourceBinding) obj).source;
                if (this.source == otherSource) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Reuses an existing node by swapping in this source; the observer must be a FilterNode, or
     * the cast throws.
     */
    @Override // unnamed.Factory
    public final void updateNode(AbstractSubscriber observer) {
        ((FilterNode) observer).source = this.source;
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }
}
