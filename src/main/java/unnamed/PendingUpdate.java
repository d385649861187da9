package unnamed;

/**
 * An update waiting to be applied on the main thread.
 */
public interface PendingUpdate {
    void apply();
}
