package unnamed;

import android.content.Context;
import android.util.Log;

import com.evvelin.xcertplay.AdbClusterActivity;

/**
 * Cleans up after a cluster activity launched over ADB: the activity started for a launch
 * token that is no longer wanted is finished.
 */
public final class AdbClusterLauncher {
    public static final AdbClusterLauncher INSTANCE = new AdbClusterLauncher();

    private AdbClusterLauncher() {
    }

    /** Finishes the cluster activity of token, if it is the one running; null matches nothing. */
    public static void cleanup(Context context, String token) {
        AdbClusterActivity activity = DiPlayState.clusterActivity.get();
        if (token == null || activity == null || !token.equals(activity.token)) {
            return;
        }
        Log.i("DiPlay-Cluster", "finishing cluster activity of launch " + token);
        activity.runOnUiThread(activity::finish);
    }
}
