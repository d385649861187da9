package unnamed;

/**
 * Told when a watched state changes.
 */
public interface StateListener {
    void run();
}
