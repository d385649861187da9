/*
 * Node factory that creates a TouchNode bound to the owner view. Equality is identity-based while
 * the hash comes from the view. updateNode changes nothing on the existing node.
 */
package unnamed;

public final class NodeElement2 extends Factory {
    public final AndroidOwnerView factory;

    public NodeElement2(AndroidOwnerView touchView) {
        this.factory = touchView;
    }

    @Override
    public final AbstractSubscriber createNode() {
        return new TouchNode(this.factory);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final int hashCode() {
        return this.factory.hashCode();
    }

    @Override
    public final void updateNode(AbstractSubscriber abstractSubscriber) {
        TouchNode touchNode = (TouchNode) abstractSubscriber;
    }
}
