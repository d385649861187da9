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

    /** Removes node from the delegate chain; an attached node is detached first. */
    public final void undelegate(AbstractSubscriber node) {
        AbstractSubscriber previous = null;
        for (AbstractSubscriber current = this.delegate; current != null; previous = current, current = current.child) {
            if (current == node) {
                if (node.attached) {
                    node.onDetach();
                    node.attached = false;
                }
                if (previous == null) {
                    this.delegate = node.child;
                } else {
                    previous.child = node.child;
                }
                node.child = null;
                return;
            }
        }
    }
}
