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
        Object result;
        DiPlayActivity activity = this.activity;
        boolean refresh = this.forceRefresh;
        int i = DiPlayActivity.INIT_TOKEN;
        try {
            // A forced refresh only re-reads the ADB state and wraps it in an AdbProbeResult whose
            // other parts are null. Otherwise the full shell probe runs.
            if (refresh) {
                Context applicationContext = activity.getApplicationContext();
                applicationContext.getClass();
                ProbeStatus readAdbState = VehicleDisplayHelper.readAdbState(applicationContext);
                result = new AdbProbeResult(readAdbState, null, null, null, null);
            } else {
                Context applicationContext2 = activity.getApplicationContext();
                applicationContext2.getClass();
                result = VehicleDisplayHelper.probeAdbShell(applicationContext2, true);
            }
        } catch (Throwable th) {
            result = new Failure(th);
        }
        // The token and refresh flag travel with the result to the UI thread.
        activity.runOnUiThread(new ProbeUiTask(this.token, activity, result, refresh));
        return Unit.INSTANCE;
    }
}
