package unnamed;

/** A callback waiting for the wireless tunnel to become ready; fired at most once. */
public interface PendingCallback {
    void fire();
}
