package unnamed;

/**
 * UI state while a request is under way.
 */
public final class PendingStatus {
    public static final PendingStatus INSTANCE = new PendingStatus();

    private PendingStatus() {
    }

    @Override
    public String toString() {
        return "Pending";
    }
}
