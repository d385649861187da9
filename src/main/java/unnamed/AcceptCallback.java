package unnamed;

import com.evvelin.xcertplay.network.CarPlayVpnService;

import java.util.Map;

/**
 * The event listener of one accepted AirPlay control connection: it passes every event on to the
 * environment's listener and drops the connection from the service when it disconnects. isLocal
 * tells whether the peer is on this device.
 */
public final class AcceptCallback implements AnalyticsListener {
    public AirPlayEnvironment environment;
    public boolean isLocal;
    public CarPlayVpnService service;
    public AnalyticsListener listener;

    @Override
    public void onMessage(String reason) {
        this.listener.onMessage(reason);
    }

    @Override
    public void onAccepted(AirPlayTcpAccepted accepted) {
        this.listener.onAccepted(accepted);
    }

    @Override
    public void onDeviceInfo(AirPlayConnection connection, AirPlayDeviceInfo info) {
        this.listener.onDeviceInfo(connection, info);
    }

    @Override
    public void onConnected(AirPlayConnection connection) {
        this.listener.onConnected(connection);
    }

    @Override
    public void onDisconnected(AirPlayConnection connection) {
        synchronized (this.service.connectionsLock) {
            this.service.connections.remove(connection);
        }
        this.listener.onDisconnected(connection);
    }

    @Override
    public void onStarted(AirPlayConnection connection) {
        this.listener.onStarted(connection);
    }

    @Override
    public void onStopped(AirPlayConnection connection) {
        this.listener.onStopped(connection);
    }

    @Override
    public void onTimedEvent(AirPlayConnection connection, long presentationTimeUs, Map peerInfo) {
        this.listener.onTimedEvent(connection, presentationTimeUs, peerInfo);
    }

    @Override
    public void onRequest(AirPlayConnection connection, String sessionId, Map info) {
        this.listener.onRequest(connection, sessionId, info);
    }

    @Override
    public void onSessionRemoved(String sessionId) {
        this.listener.onSessionRemoved(sessionId);
    }

    @Override
    public void onUpdated(AirPlayConnection connection) {
        this.listener.onUpdated(connection);
    }
}
