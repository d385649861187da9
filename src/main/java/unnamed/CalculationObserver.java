package unnamed;

/** Told when a derived state calculation starts and when it is done. */
public interface CalculationObserver {
    void start();

    void done();
}
