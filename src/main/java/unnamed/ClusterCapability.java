package unnamed;

import android.content.Context;

/** What the head unit's cluster can do. */
public final class ClusterCapability {
    public static final ClusterCapability INSTANCE = new ClusterCapability();

    private ClusterCapability() {
    }

    /** Holding the OEM map on the cluster needs a cluster display to hold it on. */
    public static boolean isSupported(Context context) {
        return VehicleDisplayHelper.findDisplayForTheme(context) != null;
    }
}
