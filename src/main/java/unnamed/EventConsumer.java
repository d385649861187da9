package unnamed;

/** Receives each listener an event is dispatched to. */
public interface EventConsumer {
    void accept(Object listener);
}
