package unnamed;

/** Shared flags of the cluster outputs. */
public final class ClusterFlags {
    /** Read before the cluster song and small-window settings are touched. */
    public static volatile boolean initialized;

    private ClusterFlags() {
    }
}
