package unnamed;

/**
 * A decoder event for the analytics listeners; kind tells which event it is. The listeners take
 * none of these events, so delivery only checks that the listener is there. EventDispatcher also
 * locks on a payload before posting it, so the writes made to it are seen on the handler's thread.
 */
public final class EventPayload implements ValueProvider2 {
    public final int kind;

    public EventPayload(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object listener) {
        listener.getClass();
    }
}
