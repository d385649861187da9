/*
 * Factory for an intrinsic size node in Max mode with enforcement on. createNode and updateNode
 * set the same two fields, so a reused node ends up in the same state as a freshly created one.
 */
package unnamed;

final class IntrinsicSizeMax extends Factory {
    @Override
    public final AbstractSubscriber createNode() {
        IntrinsicSizeNode node = new IntrinsicSizeNode();
        node.mode = IntrinsicMode.Max;
        node.enforced = true;
        return node;
    }

    @Override
    public final void updateNode(AbstractSubscriber abstractSubscriber) {
        IntrinsicSizeNode node = (IntrinsicSizeNode) abstractSubscriber;
        node.mode = IntrinsicMode.Max;
        node.enforced = true;
    }

    @Override
    public final boolean equals(Object obj) {
        // Instances hold no state, so any two are equal; hashCode is likewise a constant built
        // from the fixed mode and flag.
        return this == obj || (obj instanceof IntrinsicSizeMax);
    }

    public final int hashCode() {
        return Boolean.hashCode(true) + (IntrinsicMode.Max.hashCode() * 31);
    }
}
