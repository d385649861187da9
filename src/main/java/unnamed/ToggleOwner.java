package unnamed;

/**
 * A clickable node that hosts a ripple while the theme provides a ripple configuration
 * (ToggleAction kind 0 attaches or detaches it). colorState holds a ColorHolder.
 */
public abstract class ToggleOwner extends DelegatingModifierNode {
    public RippleInstance ripple;
    public final SharedEventChannel events;
    public final boolean bounded;
    public final float radius;
    public final ValueHolder colorState;

    public ToggleOwner(SharedEventChannel events, boolean bounded, float radius, ValueHolder colorState) {
        this.events = events;
        this.bounded = bounded;
        this.radius = radius;
        this.colorState = colorState;
    }

    /** Adds the ripple as a delegate of this node. */
    public final void attach(RippleInstance ripple) {
        delegate(ripple);
    }

    /** Takes the ripple out of the delegate chain. */
    public final void detachRipple(RippleInstance ripple) {
        AbstractSubscriber previous = null;
        for (AbstractSubscriber node = this.delegate; node != null; node = node.child) {
            if (node == ripple) {
                if (previous == null) {
                    this.delegate = node.child;
                } else {
                    previous.child = node.child;
                }
                node.child = null;
                if (node.attached) {
                    node.onDetach();
                    node.attached = false;
                }
                return;
            }
            previous = node;
        }
    }
}
