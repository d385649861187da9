package unnamed;

/**
 * A task run off the main thread.
 */
public interface BackgroundTask extends Runnable {
}
