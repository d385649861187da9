package unnamed;

/** Called on a listener once an iteration of events has been delivered. */
public interface ListenerSource {
    void attachListener(Object listener, FlagBits flags);
}
