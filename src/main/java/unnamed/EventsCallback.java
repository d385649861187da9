package unnamed;

/**
 * Hands a batch of events, flagged in [events], to a listener.
 */
public interface EventsCallback {
    void bindListener(Object listener, EventFlagSet events);
}
