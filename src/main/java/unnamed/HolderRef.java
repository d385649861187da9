/*
 * A Factory that makes HolderNode instances bound to one SharedHolder and rebinds existing nodes
 * to it. Two refs are equal when their holders are equal.
 */
package unnamed;

final class HolderRef extends Factory {
    public final SharedHolder holder;

    public HolderRef(SharedHolder sharedHolder) {
        this.holder = sharedHolder;
    }

    @Override
    public final AbstractSubscriber createNode() {
        // A new node only gets the holder reference here. It is added to the holder's registry
        // only by updateNode.
        HolderNode node = new HolderNode();
        node.holder = this.holder;

        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof HolderRef) && ObjectEquality.areEqual(this.holder, ((HolderRef) obj).holder);
    }

    @Override
    public final void updateNode(AbstractSubscriber subscriber) {
        // Removes the node from its previous holder's registry, adds it to this ref's holder, then
        // stores that holder. A null holder on either side is skipped.
        HolderNode node = (HolderNode) subscriber;
        SharedHolder previous = node.holder;

        if (previous != null) {
            previous.registry.remove(node);
        }

        SharedHolder current = this.holder;

        if (current != null) {
            current.registry.add(node);
        }

        node.holder = current;
    }

    @Override
    public final int hashCode() {
        return this.holder.hashCode();
    }
}
