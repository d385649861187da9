package unnamed;

/**
 * Holds one action waiting to run on the main thread; it is cleared once it has run.
 */
public final class ActionHolder {
    public Runnable pendingAction;
}
