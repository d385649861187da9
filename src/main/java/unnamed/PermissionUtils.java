package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.view.ViewGroup;

/** Location permission and service checks, and layout suppression of a view group. */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** Whether fine or coarse location is granted. */
    public static boolean checkLocationPermissions(Context context) {
        return context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the device's location service is switched on. */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isLocationEnabled();
    }

    /**
     * Grants the location permissions and switches location on through the local ADB shell, on
     * a thread of its own. Returns whether the attempt was started; the caller checks again later.
     */
    public static boolean grantLocationPermission(Activity activity) {
        if (activity == null) {
            return false;
        }
        Context context = activity.getApplicationContext();
        String pkg = context.getPackageName();
        new Thread(() -> new AdbBridge("LocationGrant").executeCommand(context,
                "pm grant " + pkg + " android.permission.ACCESS_FINE_LOCATION; "
                        + "pm grant " + pkg + " android.permission.ACCESS_COARSE_LOCATION; "
                        + "settings put secure location_mode 3"), "location-grant").start();
        return true;
    }

    /** Stops (or lets again) the group lay out its children, as during a transition. */
    public static void setViewGroupFlag(ViewGroup group, boolean suppress) {
        group.suppressLayout(suppress);
    }

    /**
     * Runs a node's block that reads state in the current snapshot. States here notify no read
     * observer, so what the block builds is rebuilt through the node's own reset callbacks.
     */
    public static void registerSnapshotObserver(AbstractSubscriber node, ValueProvider3 block) {
        block.provide();
    }
}
