package unnamed;

/**
 * Handles one item taken from a serial queue.
 */
public interface ItemHandler {
    void handle(Object item);
}
