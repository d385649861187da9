package unnamed;

/** Shared state of the cluster displays. */
public final class ClusterDisplays {
    /** Read where the cluster section is built; 0 until a cluster display is found. */
    public static volatile int state;

    private ClusterDisplays() {
    }
}
