package unnamed;

/** Whether the Wi-Fi connectivity scans are paused, and why (for example "done" or "cancelled"). */
public final class ScanResult {
    public final boolean paused;
    public final String reason;

    public ScanResult(boolean paused, String reason) {
        this.paused = paused;
        this.reason = reason;
    }
}
