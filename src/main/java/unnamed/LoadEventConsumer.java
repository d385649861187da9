package unnamed;

/**
 * Hands one load event to a listener.
 */
public interface LoadEventConsumer {
    void accept(Object listener);
}
