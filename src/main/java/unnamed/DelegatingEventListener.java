package unnamed;

/** A modifier node that passes events on to its delegate callback. */
public final class DelegatingEventListener extends AbstractSubscriber {
    public Callback delegate;
}
