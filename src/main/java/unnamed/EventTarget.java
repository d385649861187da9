package unnamed;

/** Receives a numbered event with its argument. */
public interface EventTarget {
    void deliver(int event, Object argument);
}
