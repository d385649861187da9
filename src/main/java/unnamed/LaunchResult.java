package unnamed;

/**
 * Outcome of launching the cluster activity: whether it started, and what the launcher reported.
 */
public final class LaunchResult {
    public final boolean success;
    public final String detail;

    public LaunchResult(boolean success, String detail) {
        this.success = success;
        this.detail = detail;
    }

    @Override
    public String toString() {
        return "LaunchResult(success=" + success + ", detail=" + detail + ")";
    }
}
