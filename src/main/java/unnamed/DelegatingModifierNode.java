package unnamed;

/** A node that forwards to a chain of delegate nodes, linked through their child fields. */
public abstract class DelegatingModifierNode extends AbstractSubscriber {
    public AbstractSubscriber delegate;

    /** Adds node at the head of the delegate chain. */
    public final void delegate(AbstractSubscriber node) {
        node.child = this.delegate;
        this.delegate = node;
        if (this.attached) {
            node.attached = true;
            node.onAttach();
        }
    }
}
