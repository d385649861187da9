package unnamed;

import android.util.Log;

import com.evvelin.xcertplay.DiPlayActivity;

/**
 * The automatic check of a saved vehicle probe (kind 1): probes the car again over ADB on this
 * thread (which saves a probe that reads more), then hands the outcome to the UI thread. An outcome
 * of an older attempt is dropped; a request that came in meanwhile starts the next check.
 */
public final class AutoValidationTask implements Action2, Runnable {
    public final int attempt;
    public final int kind;
    public final DiPlayActivity activity;
    public final BydVehicleCapabilities saved;
    public VehicleProbeOutcome outcome;

    public AutoValidationTask(int attempt, int kind, DiPlayActivity activity, BydVehicleCapabilities saved) {
        this.attempt = attempt;
        this.kind = kind;
        this.activity = activity;
        this.saved = saved;
    }

    @Override
    public final Object provide() {
        VehicleProbeOutcome result;
        try {
            result = VehicleDisplayHelper.probeAdbStatus(this.activity.getApplicationContext());
        } catch (Throwable e) {
            Log.w("DiPlay-BYD13", "automatic vehicle validation failed", e);
            result = new VehicleProbeOutcome(null, null, String.valueOf(e.getMessage()));
        }
        this.outcome = result;
        this.activity.runOnUiThread(this);
        return Unit.INSTANCE;
    }

    /** On the UI thread: records the outcome of this attempt. */
    @Override
    public final void run() {
        DiPlayActivity activity = this.activity;
        if (activity.autoValidationAttempt != this.attempt) {
            return;
        }
        VehicleProbeOutcome result = this.outcome;
        activity.autoValidationRunning = false;
        activity.lastProbeOutcome = result;
        if (result.access != null) {
            activity.adbStatus = result.access;
        }
        // The check fails when the car could not be read or reports another firmware than the saved probe.
        activity.validationFailed = result.capabilities == null
                || !ObjectEquality.areEqual(result.capabilities.firmwareKey, this.saved.firmwareKey);
        Log.i("DiPlay-BYD13", "automatic vehicle validation finished failed=" + activity.validationFailed
                + " error=" + result.error);
        if (activity.autoValidationRequested) {
            activity.autoValidationStarted = false;
            activity.handler.post(new ActivityActionTask(1, activity));
        } else {
            activity.refreshUi();
        }
    }
}
