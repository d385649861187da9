package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.evvelin.xcertplay.AdbClusterActivity;
import com.evvelin.xcertplay.CarPlayHostActivity;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * Process-wide cluster state kept in static fields. generation, launchToken and launchState are
 * volatile because launchCluster hands the launch to a separate thread.
 */
public final class DiPlayState {

    /**
     * Activity the cluster was last launched from; used by the relaunch check.
     */
    public static WeakReference<Activity> foregroundActivity = new WeakReference<>(null);

    /**
     * relaunchTask is posted and removed only through this one main-looper handler, so
     * removeCallbacks always finds the pending post.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Notified with null and cleared on reset.
     */
    public static CarPlayStateSetter connection;
    public static boolean started;

    public static Object surfaceOwner;
    /**
     * -1 is the cleared value; isClusterActive treats only values above 0 as active.
     */
    public static volatile int launchState = -1;
    /**
     * Relaunch check, posted by scheduleRelaunchCheck after 5 seconds.
     */
    public static final DeadlineTask relaunchTask = new DeadlineTask(19);
    public static CarPlayHostActivity hostActivity;
    public static NavSnapshot pendingState;
    public static boolean secure;
    public static Object hostToken;
    public static volatile String launchToken;
    public static Surface surface;
    public static SafeAreaRect layout;
    public static boolean launch;
    /**
     * Incremented by every reset and every launch; a launch task keeps the value it started with
     * and can compare it against this field.
     */
    public static volatile int generation;
    /**
     * Activity allowed to launch the cluster while no host activity is set.
     */
    public static WeakReference<Activity> pendingActivity = new WeakReference<>(null);
    /**
     * Running cluster activity.
     */
    public static WeakReference<AdbClusterActivity> clusterActivity = new WeakReference<>(null);
    /**
     * -1 means no launch id; reset restores it.
     */
    public static int launchId = -1;
    public static boolean keepAlive;

    // Default margins
    public static int marginTop = 76;
    public static int marginStart = 30;
    public static int marginEnd = 55;
    public static int marginBottom = 85;

    /**
     * Clears all cluster state and finishes the cluster activity.
     */
    public static void reset() {
        // Stash for later usage
        final Activity activity = foregroundActivity.get();
        final Context context = activity != null ? activity.getApplicationContext() : null;
        // Read before launchToken is cleared so cleanup receives the token of the launch being
        // torn down.
        final String previousToken = launchToken;

        // Bump generation so an in-flight launch carries a stale value
        generation += 1;

        keepAlive = false;
        launchToken = null;
        launchState = -1;

        // Cleared only after the application context was taken from it above.
        foregroundActivity.clear();
        // Clean up the previous launch
        if (context != null) {
            AdbClusterLauncher.cleanup(context, previousToken);
        }
        // Cancels a pending relaunch check so it cannot run against the state cleared here.
        mainHandler.removeCallbacks(relaunchTask);

        if (connection != null) {
            connection.invoke(null);
            connection = null;
        }

        hostActivity = null;
        launchId = -1;
        surface = null;
        hostToken = null;
        launch = false;

        // Remove the stored state
        pendingState = null;

        // Clear the surface owner
        surfaceOwner = null;

        pendingActivity.clear();

        // Clear layout
        layout = null;
        // Goes through setSecureFlag so a cluster activity that is still running gets the flag
        // applied before it is finished below.
        setSecureFlag(false);

        // Finish the cluster activity
        final Activity cluster = clusterActivity.get();
        // The reference is cleared before finish, so code reading clusterActivity while the
        // activity finishes sees no cluster.
        clusterActivity.clear();
        if (cluster != null) {
            cluster.finish();
        }
    }

    // ---- Main screen lifecycle -------------------------------------------------

    /**
     * Launch the AA cluster process.
     */
    public static void launchCluster(final Activity activity) {
        if (!Lists.isActivityUsable(activity)) {
            return;
        }

        // Guard: do NOT start cluster if the activity is already finishing/destroyed.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // In keep-alive mode, bail out unless a cluster activity is running
        if (AppPrefs.isKeepAliveEnabled(activity) && keepAlive) {
            final Activity cluster = clusterActivity.get();
            if (cluster == null || cluster.isFinishing() || cluster.isDestroyed()) {
                return;
            }
        }

        // Only the host activity, or the pending one while no host is set
        if (hostActivity != activity && !(hostActivity == null && pendingActivity.get() == activity)) {
            return;
        }

        // Set up values for relaunch
        foregroundActivity = new WeakReference<>(activity);

        // Ensure if there's cluster running we don't launch another
        final Activity cluster = clusterActivity.get();
        if (cluster != null && !cluster.isFinishing() && !cluster.isDestroyed()) {
            return;
        }

        // Launching flag
        if (launch) {
            return;
        }
        launch = true;

        // Bump the generation
        generation = generation + 1;

        // Captured after the increment; a reset before the task finishes makes this value differ
        // from generation.
        final int thisGeneration = generation;
        final String token = UUID.randomUUID().toString();
        launchToken = token;
        launchState = -1;

        // Use application context for the launcher
        final Context context = activity.getApplicationContext();
        // true only for the host activity; a launch on behalf of the pending activity passes
        // false.
        final boolean autoLaunch = hostActivity != null;

        // Start launch task
        Thread launcher = new Thread(
                new ClusterLaunchTask(context, token, autoLaunch, thisGeneration),
                "adb-cluster-launch"
        );
        launcher.start();
    }

    /**
     * Requires a live cluster activity and launchState above 0, so the -1 left by reset counts as
     * inactive.
     */
    public static boolean isClusterActive() {
        final Activity cluster = clusterActivity.get();
        return cluster != null && !cluster.isFinishing() && !cluster.isDestroyed() && launchState > 0;
    }

    /**
     * With initial true, keepAlive is cleared first, so the keep-alive skip below cannot apply.
     */
    public static void scheduleRelaunchCheck(boolean initial) {
        if (initial) {
            keepAlive = false;
        }

        // Removed before any early return, so every call cancels the old check and at most one
        // stays pending.
        mainHandler.removeCallbacks(relaunchTask);

        // Drop out if there's nowhere to resume
        final Activity activity = foregroundActivity.get();
        if (activity == null) {
            return;
        }

        // Keep-alive mode skips the check
        if (AppPrefs.isKeepAliveEnabled(activity) && keepAlive) {
            return;
        }

        // No host/pending matches
        if (hostActivity == null && pendingActivity.get() == null) {
            return;
        }

        mainHandler.postDelayed(relaunchTask, 5000);
    }

    /**
     * The flag is stored even when no cluster activity exists.
     */
    public static void setSecureFlag(boolean isSecure) {
        secure = isSecure;

        final AdbClusterActivity cluster = clusterActivity.get();
        // Let the activity apply the flag
        if (cluster != null) {
            cluster.applySecureFlag();
        }
    }

    /**
     * Calls from anyone but the current surfaceOwner are ignored; newLayout must be non-null once
     * the owner matches.
     */
    public static void updateLayout(Object newOwner, SafeAreaRect newLayout) {
        if (surfaceOwner != newOwner) {
            return;
        }

        // Scale the layout to 1920x720
        layout = newLayout.fitToActivity(1920, 720);
        // Update layout
        final AdbClusterActivity cluster = clusterActivity.get();
        if (cluster != null) {
            cluster.applyLayout();
        }
    }
}
