package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.Display;

import com.evvelin.xcertplay.AdbClusterActivity;

/**
 * Starts the cluster activity over local ADB on the cluster display, with the launch token as its
 * "token" extra (an app may not start activities on another app's display itself). A launch whose
 * generation is no longer DiPlayState's (a reset or a newer launch came in) does nothing. When the
 * start fails, the launch is given up; an automatic launch then has the relaunch check try again.
 */
public final class ClusterLaunchTask implements Runnable {
    public final Context context;
    public final String token;
    public final boolean autoLaunch;
    public final int generation;

    public ClusterLaunchTask(Context context, String token, boolean autoLaunch, int generation) {
        this.context = context;
        this.token = token;
        this.autoLaunch = autoLaunch;
        this.generation = generation;
    }

    @Override
    public final void run() {
        if (DiPlayState.generation != this.generation) {
            return;
        }
        Display display = VehicleDisplayHelper.findDisplayForTheme(this.context);
        String output = null;
        if (display != null) {
            String component = this.context.getPackageName() + "/" + AdbClusterActivity.class.getName();
            output = ShellCommandRunner.INSTANCE.run(this.context, "am start --display " + display.getDisplayId()
                    + " -n " + component + " --es " + AdbClusterActivity.EXTRA_TOKEN + " " + this.token);
        }
        boolean started = output != null && !output.contains("Error");
        Log.i("DiPlay-Cluster", "cluster launch display=" + (display == null ? "none" : display.getDisplayId())
                + " started=" + started + " output=" + output);
        DiPlayState.mainHandler.post(() -> {
            if (DiPlayState.generation != this.generation || started) {
                return;
            }
            // Failed: the next launch may start again.
            DiPlayState.launch = false;
            if (this.autoLaunch) {
                DiPlayState.scheduleRelaunchCheck(false);
            }
        });
    }
}
