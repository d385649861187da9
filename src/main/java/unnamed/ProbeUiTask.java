package unnamed;

import android.util.Log;

import com.evvelin.xcertplay.DiPlayActivity;

/**
 * A probe's result on the UI thread. A result whose token is no longer the activity's current probe
 * is dropped. A forced refresh only carries the ADB state; a full probe also brings the readings and
 * the vehicle fields found. A failed probe (a Failure) marks the ADB check failed.
 */
public final class ProbeUiTask implements Runnable {
    public final int token;
    public final DiPlayActivity activity;
    public final Object result;
    public final boolean refresh;

    public ProbeUiTask(int token, DiPlayActivity activity, Object result, boolean refresh) {
        this.token = token;
        this.activity = activity;
        this.result = result;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        DiPlayActivity activity = this.activity;
        if (activity.probeRequestId != this.token) {
            return;
        }
        activity.probeRunning = false;
        if (this.result instanceof AdbProbeResult) {
            AdbProbeResult probe = (AdbProbeResult) this.result;
            activity.adbStatus = probe.status;
            activity.adbCheckFailed = false;
            if (!this.refresh) {
                if (probe.readings != null) {
                    activity.adbReadings = probe.readings;
                }
                if (probe.capabilities != null) {
                    activity.capabilities = probe.capabilities;
                }
            }
        } else {
            activity.adbCheckFailed = true;
            if (this.result instanceof Failure) {
                Log.w("DiPlay", "vehicle probe failed", ((Failure) this.result).cause);
            }
        }
        activity.updateProbeStatus();
    }
}
