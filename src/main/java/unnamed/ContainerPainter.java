package unnamed;

/**
 * The element of a border modifier: a stroke width dp wide, in color, along the outline of shape.
 * Its node is a border node (up), which the border's cached draw reads.
 */
public final class ContainerPainter implements Condition {
    public final float width;
    public final ColorValue color;
    public final OutlineShape shape;

    public ContainerPainter(float width, ColorValue color, OutlineShape shape) {
        this.width = width;
        this.color = color;
        this.shape = shape;
    }

    /** A border node with this element's width, colour (as a solid brush) and shape. */
    public final up createNode() {
        up node = new up();
        updateNode(node);
        return node;
    }

    public final void updateNode(up node) {
        node.y = this.width;
        node.z = new SolidColor(this.color.value);
        node.A = this.shape;
    }

    @Override
    public final boolean accepts(ItemOwner predicate) {
        return Boolean.TRUE.equals(predicate.invoke(this));
    }

    @Override
    public final Object evaluate(Function2 operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ContainerPainter)) {
            return false;
        }
        ContainerPainter that = (ContainerPainter) other;
        return Float.compare(this.width, that.width) == 0 && this.color.equals(that.color) && this.shape.equals(that.shape);
    }

    @Override
    public final int hashCode() {
        return (Float.hashCode(this.width) * 31 + this.color.hashCode()) * 31 + this.shape.hashCode();
    }
}
