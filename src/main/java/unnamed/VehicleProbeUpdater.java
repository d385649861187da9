/*
 * Applies the result of one vehicle probe to the activity when run. A result whose requestId no
 * longer matches the activity's probeRequestId, or one that arrives while the activity is
 * finishing or destroyed, is dropped. Otherwise it stores the held candidate, capabilities and
 * lost fields, picks the outcome to show and may record that capabilities were saved. It then logs
 * a summary, updates the status and UI, and tries to connect when saved capabilities allow a
 * start.
 */
package unnamed;

import android.util.Log;

import com.evvelin.xcertplay.DiPlayActivity;
import com.ralbetia.app.R;

public final class VehicleProbeUpdater implements Runnable {
    public final DiPlayActivity activity;
    public final BydVehicleCapabilities listener;
    public final VehicleProbeAttempt probeResult;
    public final int requestId;
    public final boolean showDialog;

    public VehicleProbeUpdater(int requestId, DiPlayActivity activity, VehicleProbeAttempt probeResult, BydVehicleCapabilities capabilities, boolean showDialog) {
        this.requestId = requestId;
        this.activity = activity;
        this.probeResult = probeResult;
        this.listener = capabilities;
        this.showDialog = showDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean saved;
        int requestId = this.requestId;
        DiPlayActivity diPlayActivity = this.activity;
        VehicleProbeAttempt vehicleProbeAttempt = this.probeResult;
        BydVehicleCapabilities bydVehicleCapabilities = this.listener;
        boolean showDialog = this.showDialog;
        // Only the current request clears the running and queued flags, so a stale result cannot
        // mark a newer probe as finished.
        boolean isCurrentRequest = requestId == diPlayActivity.probeRequestId;
        if (isCurrentRequest) {
            diPlayActivity.probeRunning = false;
            diPlayActivity.probeQueued = false;
        }
        if (!isCurrentRequest || diPlayActivity.isFinishing() || diPlayActivity.isDestroyed()) {
            return;
        }
        diPlayActivity.heldProbeCandidate = vehicleProbeAttempt.heldCandidate;
        diPlayActivity.vehicleCapabilities = bydVehicleCapabilities;
        diPlayActivity.lostSavedFields = vehicleProbeAttempt.lostFields;
        VehicleProbeOutcome vehicleProbeOutcome = vehicleProbeAttempt.outcome;
        // allowedOnlyOnce takes precedence over snapshotChanged. The outcome is copied with the
        // matching message string and the value 3 or 1; when neither flag is set, the outcome is
        // used as it is.
        VehicleProbeOutcome shownOutcome = vehicleProbeAttempt.allowedOnlyOnce ? VehicleProbeOutcome.copy(vehicleProbeOutcome, diPlayActivity.getString(R.string.vehicle_probe_allowed_once), 3) : vehicleProbeAttempt.snapshotChanged ? VehicleProbeOutcome.copy(vehicleProbeOutcome, diPlayActivity.getString(R.string.vehicle_probe_snapshot_changed), 1) : vehicleProbeOutcome;
        diPlayActivity.lastProbeOutcome = shownOutcome;
        diPlayActivity.adbStatus = vehicleProbeAttempt.outcome.access;
        // The saved preference is written only when showDialog is set and the shown outcome has
        // capabilities. The same flag later decides whether tryConnect may run.
        boolean persistCapabilities = showDialog && shownOutcome.capabilities != null;
        if (persistCapabilities) {
            VehicleProbePrefs.setCapabilitiesSaved(diPlayActivity, true);
        }
        VehicleProbeOutcome currentOutcome = diPlayActivity.lastProbeOutcome;
        // This in-memory flag is set whenever the shown outcome has capabilities, even without
        // showDialog, and nothing here clears it.
        if ((currentOutcome != null ? currentOutcome.capabilities : null) != null) {
            diPlayActivity.probeCapabilitiesSaved = true;
        }
        ProbeStatus probeStatus = vehicleProbeAttempt.outcome.access;
        if ((currentOutcome != null ? currentOutcome.capabilities : null) != null) {
            saved = true;
        } else {
            saved = false;
        }
        // Joins the lost field names using the helper's defaults, for the log line only.
        String lostFields = CollectionUtils.joinToString(vehicleProbeAttempt.lostFields, null, null, null, null, 63);
        VehicleProbeOutcome latestOutcome = diPlayActivity.lastProbeOutcome;
        String error;
        // A missing outcome or a missing error is logged as none.
        if (latestOutcome == null || (error = latestOutcome.error) == null) {
            error = "none";
        }
        Log.i("DiPlay-BYD13", "user vehicle probe access=" + probeStatus + " saved=" + saved + " lost=" + lostFields + " error=" + error);
        diPlayActivity.updateProbeStatus();
        // Connects only after the capabilities were saved and the activity reports that a start
        // should follow the probe; refreshUi runs last either way.
        if (persistCapabilities && diPlayActivity.shouldStartAfterProbe()) {
            diPlayActivity.tryConnect();
        }
        diPlayActivity.refreshUi();
    }
}
