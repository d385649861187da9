package unnamed;

/** Hands events on to its sink (an EventTarget), on whatever thread runs the relay's task. */
public final class EventRelay {
    public final Object sink;

    public EventRelay(Object sink) {
        this.sink = sink;
    }
}
