package unnamed;

import com.evvelin.xcertplay.DiPlayActivity;

/**
 * The answer to a cluster content switch asked of the phone (Boolean: whether it went out). A
 * failed switch falls back to the local cluster layout, unless a newer switch was asked since.
 */
public final class ClusterSwitchCallback implements OneArgFunction {
    public final DiPlayActivity activity;
    public final long requestId;
    public final DashboardContent content;
    public final Connection2 connection;

    public ClusterSwitchCallback(DiPlayActivity activity, long requestId, DashboardContent content, Connection2 connection) {
        this.activity = activity;
        this.requestId = requestId;
        this.content = content;
        this.connection = connection;
    }

    @Override
    public final Object a(Object obj) {
        boolean sent = Boolean.TRUE.equals(obj);
        activity.runOnUiThread(() -> {
            if (activity.clusterRequestId == requestId && !sent) {
                activity.restartCluster();
            }
        });
        return Unit.INSTANCE;
    }
}
