package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * Following the instrument cluster: the map card and theme change with the app shown in front,
 * found through usage access (activity-resumed events, Android 10 and later).
 */
public final class ClusterFollow {
    private ClusterFollow() {
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** The "automatic" switch of "diplay_cluster_layout", off until set. */
    public static boolean isFollowEnabled(Context context) {
        return context.getSharedPreferences("diplay_cluster_layout", Context.MODE_PRIVATE).getBoolean("automatic", false);
    }
}
