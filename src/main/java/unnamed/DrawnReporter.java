package unnamed;

/**
 * Told that a frame has been drawn, to report it.
 */
public interface DrawnReporter {
    void report();
}
