/*
 * Factory that creates DrawableNode instances using a given transform as their draw callback, and
 * rebinds existing nodes to a new transform.
 */
package unnamed;

final class ValueTransformNodeFactory extends Factory {
    public final OneArgFunction valueTransform;

    public ValueTransformNodeFactory(OneArgFunction valueTransform) {
        this.valueTransform = valueTransform;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValueTransformNodeFactory)) {
            return false;
        }
        // Factories are equal only when they hold the very same function object, which matches
        // hashCode.
        return valueTransform == ((ValueTransformNodeFactory) other).valueTransform;
    }

    @Override
    public final int hashCode() {
        return valueTransform.hashCode();
    }

    @Override
    public final void updateNode(AbstractSubscriber node) {
        DrawableNode drawableNode = (DrawableNode) node;
        drawableNode.drawCallback = valueTransform;
        // Replaces the callback on the existing node rather than creating a new node, then resets
        // it.
        drawableNode.reset();
    }

    @Override
    public final AbstractSubscriber createNode() {
        return new DrawableNode(new NodeState(), valueTransform);
    }

}
