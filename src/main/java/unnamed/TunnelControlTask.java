package unnamed;

/**
 * Runs on Connection2's tunnel executor once the tunneled iAP2 link is open: for the session of
 * [generation] it marks the tunnel ready and lets a pending hand-off finish.
 */
public final class TunnelControlTask implements Runnable {
    public final Iap2Link link;
    public final SessionContext session;
    public final VehicleState vehicleState;
    public final TunnelParams params;
    public final Connection2 connection;
    public final int generation;

    public TunnelControlTask(Iap2Link link, SessionContext session, VehicleState vehicleState, TunnelParams params,
            Connection2 connection, int generation) {
        this.link = link;
        this.session = session;
        this.vehicleState = vehicleState;
        this.params = params;
        this.connection = connection;
        this.generation = generation;
    }

    @Override
    public void run() {
        Connection2 connection = this.connection;
        // A newer attempt or a replaced link makes this control task stale.
        if (connection.isStale(this.generation) || connection.tunnelLink != this.link) {
            return;
        }
        connection.log(this.link.name + ": tunnel control ready generation=" + this.generation);
        connection.tunnelReady.set(true);
        connection.startTunnel();
    }
}
