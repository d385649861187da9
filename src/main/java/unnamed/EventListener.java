package unnamed;

/** A modifier node that is told of each event that reaches it. */
public interface EventListener {
    void onEvent(Event header);
}
