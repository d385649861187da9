/*
 * Holds one float and writes it into a q02 node's v field when a node is created or updated,
 * setting the node's w flag to true each time. Equality and the hash depend only on that float.
 */
package unnamed;

public final class FloatNodeElement extends Factory {
    public final float value;

    public FloatNodeElement(float f) {
        this.value = f;
    }

    @Override
    public final AbstractSubscriber createNode() {
        q02 node = new q02();
        node.v = this.value;
        node.w = true;
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        FloatNodeElement other;
        if (this == obj) {
            return true;
        }
        if (obj instanceof FloatNodeElement) {
            other = (FloatNodeElement) obj;
        } else {
            other = null;
        }
        return other != null && this.value == other.value;
    }

    @Override
    public final void updateNode(AbstractSubscriber ve) {
        // The cast is unchecked, so a node that is not a q02 throws ClassCastException.
        q02 node = (q02) ve;
        node.v = this.value;
        node.w = true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true) + ((Float.hashCode(this.value) + 0) * 31);
    }
}
