/*
 * Value object describing shape, brush, clipping, anti-aliasing and an optional color filter for a
 * jb3 node. createNode builds a node from these values and updateNode pushes the same values into
 * an existing node. Equality and hashing cover all five fields, so unchanged settings compare
 * equal.
 */
package unnamed;

final class ShapeGraphicsModifier extends Factory
{
	public final kb3 shape;
    public final Orientation brush;
    public final boolean clipped;
    public final boolean antiAlias;
    /**
     * May be null; hashCode counts a null filter as 0.
     */
    public final SharedEventChannel colorFilter;
    
    public ShapeGraphicsModifier(final kb3 shape, final Orientation brush, final boolean clipped, final boolean antiAlias, final SharedEventChannel colorFilter) {
        this.shape = shape;
        this.brush = brush;
        this.clipped = clipped;
        this.antiAlias = antiAlias;
        this.colorFilter = colorFilter;
    }

    /**
     * updateNode must pass the same arguments in the same order, so an updated node equals a fresh one.
     */
    @Override
    public final AbstractSubscriber createNode() {
        return new jb3(null, this.colorFilter, this.brush, this.shape, this.clipped, this.antiAlias);
    }

    @Override
    public final boolean equals(final Object o) {
        // The same instance is equal without checking fields.
        if (this != o) {
            if (!(o instanceof ShapeGraphicsModifier)) {
                return false;
            }
            final ShapeGraphicsModifier shapeGraphicsModifier = (ShapeGraphicsModifier)o;
            if (!ObjectEquality.areEqual(this.shape, shapeGraphicsModifier.shape)) {
                return false;
            }
            // brush is compared by reference, shape and colorFilter through ObjectEquality.areEqual.
            if (this.brush != shapeGraphicsModifier.brush || this.clipped != shapeGraphicsModifier.clipped) {
                return false;
            }
            if (this.antiAlias != shapeGraphicsModifier.antiAlias || !ObjectEquality.areEqual(this.colorFilter, shapeGraphicsModifier.colorFilter)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reuses an existing node instead of creating one; the node must be a jb3 or the cast throws.
     */
    @Override
    public final void updateNode(final AbstractSubscriber node) {
        ((jb3)node).U0(null, this.colorFilter, this.brush, this.shape, this.clipped, this.antiAlias);
    }

    @Override
    public final int hashCode() {
        // 961 is 31 squared; Boolean.hashCode gives 1231 for true and 1237 for false, and int
        // overflow simply wraps.
        final int h = ((((this.brush.hashCode() + this.shape.hashCode() * 31) * 961 + Boolean.hashCode(this.clipped)) * 31) + Boolean.hashCode(this.antiAlias)) * 961;
        final SharedEventChannel colorFilter = this.colorFilter;
        return (h + ((colorFilter != null) ? colorFilter.hashCode() : 0)) * 31;
    }
}
