package unnamed;

import android.content.Context;

import com.evvelin.xcertplay.DiPlayActivity;

/** Runs the probe and posts its result back to the UI thread. */
public final class DiPlayProbeTask implements ValueProvider3 {
    public final DiPlayActivity activity;
    public final boolean forceRefresh;
    public final int token;

    public DiPlayProbeTask(DiPlayActivity activity, boolean forceRefresh, int i) {
        this.activity = activity;
        this.forceRefresh = forceRefresh;
        this.token = i;
    }

    @Override
    public final Object provide() {
        VehicleProbeOutcome result;
        AdbProbeResult probe = null;
        boolean failed = false;
        DiPlayActivity activity = this.activity;
        boolean refresh = this.forceRefresh;
        try {
            // A forced refresh only re-reads the ADB state into an outcome whose other parts are
            // null. Otherwise the full shell probe runs and a probe that reads a field is saved.
            if (refresh) {
                Context applicationContext = activity.getApplicationContext();
                applicationContext.getClass();
                ProbeStatus readAdbState = VehicleDisplayHelper.readAdbState(applicationContext);
                result = new VehicleProbeOutcome(readAdbState, null, null);
            } else {
                Context applicationContext2 = activity.getApplicationContext();
                applicationContext2.getClass();
                probe = VehicleDisplayHelper.probeAdbShell(applicationContext2, true);
                result = probe.capabilities == null ? new VehicleProbeOutcome(probe.status, null, probe.error)
                        : VehicleDisplayHelper.buildStatusReport(applicationContext2, probe.status, probe.capabilities, probe.error);
            }
        } catch (Throwable th) {
            failed = true;
            result = new VehicleProbeOutcome(null, null, String.valueOf(th));
        }
        // The token travels with the outcome to the UI thread, where the user probe's end applies it.
        // The current probe first marks whether the ADB check failed and hands on a full probe's readings.
        VehicleProbeUpdater updater = new VehicleProbeUpdater(this.token, activity,
                new VehicleProbeAttempt(result, null, null, 0x1e), result.capabilities, false);
        boolean checkFailed = failed;
        AdbVehicleReadings readings = probe != null ? probe.readings : null;
        activity.runOnUiThread(() -> {
            if (activity.probeRequestId == this.token) {
                activity.adbCheckFailed = checkFailed;
                if (readings != null) {
                    activity.adbReadings = readings;
                }
            }
            updater.run();
        });
        return Unit.INSTANCE;
    }
}
