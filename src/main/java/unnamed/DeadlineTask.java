package unnamed;

import android.app.Activity;
import android.util.Log;

/**
 * Merged scheduled task. Kind 5: battery refresh; 7: the cluster guidance poll (once a second,
 * resending the route every fifth tick so the cluster keeps it); 11, 12, 20: the HUD, standalone
 * and FCE output polls; 19: the cluster relaunch check;
 * 21: rebinding the wheel input service; 23: the USB grant tool's deadline; 25: ending the engine
 * process once it reported its stop.
 */
public final class DeadlineTask implements Runnable {
    private static final long GRANT_DEADLINE_MS = 10000L;

    public final Object target;
    public final int kind;

    public DeadlineTask(int kind) {
        this(null, kind);
    }

    public DeadlineTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5:
                BatteryMonitor.refresh();
                return;
            case 7:
                ClusterNavigator.staleCount++;
                ClusterNavigator.sendGuidance(ClusterNavigator.staleCount >= 5);
                return;
            case 11:
                // The SOME/IP HUD poll, every 300 ms.
                SomeIpCluster.send();
                return;
            case 12:
                // The standalone output poll, every 250 ms.
                ComponentMonitor.send();
                return;
            case 19: {
                if (DiPlayState.isClusterActive()) {
                    return;
                }
                Activity activity = DiPlayState.foregroundActivity.get();
                if (activity != null) {
                    DiPlayState.launchCluster(activity);
                }
                return;
            }
            case 20:
                // The FCE cluster poll, once a second.
                FceClusterOutput.send();
                return;
            case 21:
                GeelyInputBinder.bindInputService();
                return;
            case 23:
                // The tool must never hang: without a result in time it reports an error and exits.
                try {
                    Thread.sleep(GRANT_DEADLINE_MS);
                } catch (InterruptedException e) {
                    return;
                }
                System.out.println("DIPLAY_USB_GRANT_V1|" + GrantStatus.ERROR + "|0|0");
                System.exit(0);
                return;
            case 25:
                // Only the end of the engine's process frees protocol.lock for the other engine.
                Log.i("RalbeTia", "engine process ends");
                android.os.Process.killProcess(android.os.Process.myPid());
                return;
            default:
                throw new IllegalStateException("DeadlineTask kind " + this.kind);
        }
    }
}
