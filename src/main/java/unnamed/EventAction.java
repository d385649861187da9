package unnamed;

/**
 * An analytics event for the collector's listeners; kind tells which event it is. The listeners
 * take none of these events, so delivery only checks that the listener is there.
 */
public final class EventAction implements ValueProvider2 {
    public final int kind;

    public EventAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object listener) {
        listener.getClass();
    }
}
