/*
 * Factory that creates VariantNode instances carrying one Callback2 and, on update, copies that
 * same Callback2 into an existing node.
 */
package unnamed;

final class VariantNodeFactory extends Factory {
    public final Callback2 variant;

    public VariantNodeFactory(Callback2 wrapper) {
        this.variant = wrapper;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VariantNodeFactory)) {
            return false;
        }
        VariantNodeFactory that = (VariantNodeFactory) obj;
        // Equality uses callback identity while hashCode uses its hashCode; identical objects
        // share a hash, so equal factories still hash alike.
        return this.variant == that.variant;
    }

    @Override
    public final int hashCode() {
        return this.variant.hashCode();
    }

    @Override
    public final AbstractSubscriber createNode() {
        VariantNode subscriber = new VariantNode();
        subscriber.variant = this.variant;
        return subscriber;
    }

    @Override
    public final void updateNode(AbstractSubscriber node) {
        // The node passed in must be a VariantNode, or the cast throws.
        VariantNode subscriber = (VariantNode) node;
        subscriber.variant = this.variant;
    }
}
