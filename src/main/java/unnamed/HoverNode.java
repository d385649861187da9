package unnamed;

/**
 * A hoverable node: it reports the pointer's hover to the interaction source interactions.
 * enterEvent is the enter reported and not yet ended by an exit, or null.
 */
public final class HoverNode extends AbstractSubscriber {
    public SharedEventChannel interactions;
    public HoverEnter enterEvent;

    public HoverNode(SharedEventChannel interactions) {
        this.interactions = interactions;
    }
}
