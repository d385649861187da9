package unnamed;

/**
 * Counts the time since the render state was last reset; DispatchRunnable2 kind 24 asks the
 * state in holder for a reset once the count reaches 300000 and starts counting again.
 */
public final class StallMonitor {
    public final ValueHolder holder;
    public long elapsedSinceReset;

    public StallMonitor(ValueHolder holder) {
        this.holder = holder;
    }
}
