package unnamed;

/**
 * Runs one event against a listener.
 */
public interface EventInvoker {
    void invoke(Object listener);
}
