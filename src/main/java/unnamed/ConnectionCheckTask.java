package unnamed;

import com.evvelin.xcertplay.DiPlayActivity;

/**
 * Delayed check tied to one connection attempt. A newer attempt changes connectionAttemptId, so
 * stale runs do nothing.
 */
public final class ConnectionCheckTask implements Runnable {
    public final boolean showPrompt;
    public final long requestId;
    public final DiPlayActivity activity;
    public final DashboardContent wifiState;
    public final Connection2 connection;

    public ConnectionCheckTask(boolean z, long j, DiPlayActivity diPlayActivity, DashboardContent wifiState, Connection2 connection2) {
        this.showPrompt = z;
        this.requestId = j;
        this.activity = diPlayActivity;
        this.wifiState = wifiState;
        this.connection = connection2;
    }

    @Override
    public final void run() {
        boolean z = this.showPrompt;
        boolean z2 = false;
        DiPlayActivity diPlayActivity = this.activity;
        // With showPrompt set, the task never refreshes.
        if (!z) {
            // Refresh only if this attempt is still current and the same connection is active.
            if (this.requestId == diPlayActivity.connectionAttemptId && !diPlayActivity.isFinishing() && !diPlayActivity.isDestroyed()) {
                ClosedIntRange intRange = AppPrefs.range;
                // The cluster content must be unchanged and the session controller must be this exact
                // connection by reference. A null snapshot never matches.
                if (AppPrefs.dashboardContent(diPlayActivity) == this.wifiState) {
                    Snapshot3 snapshot = CarPlaySession.INSTANCE.snapshot();
                    if ((snapshot != null ? snapshot.controller : null) == this.connection) {
                        z2 = true;
                    }
                }
                if (z2) {
                    diPlayActivity.refreshConnection();
                    return;
                }
                return;
            }
            return;
        }
    }
}
