package unnamed;

/**
 * Asks the phone to show other content on the cluster stream: a "changeClusterContent" message
 * with the stream and content ids, sent on the connection's executor. The callback learns
 * whether it went out.
 */
public final class ClusterSwitchTask implements Runnable {
    public final Connection2 connection;
    public final ClusterSwitchCallback callback;
    public final AirPlayConnection airPlay;
    public final int streamId;
    public final String contentId;

    public ClusterSwitchTask(Connection2 connection, ClusterSwitchCallback callback, AirPlayConnection airPlay, int streamId, String contentId) {
        this.connection = connection;
        this.callback = callback;
        this.airPlay = airPlay;
        this.streamId = streamId;
        this.contentId = contentId;
    }

    @Override
    public void run() {
        Object sent;
        try {
            sent = airPlay.send(MapUtils.mapOf(new EdgeDistance[]{
                    new EdgeDistance("type", "changeClusterContent"),
                    new EdgeDistance("params", MapUtils.mapOf(new EdgeDistance[]{
                            new EdgeDistance("streamID", Integer.valueOf(streamId)),
                            new EdgeDistance("contentID", contentId)}))}));
        } catch (RuntimeException e) {
            sent = Boolean.FALSE;
        }
        connection.log("Cluster content " + contentId + " sent=" + sent);
        callback.a(Boolean.TRUE.equals(sent));
    }
}
