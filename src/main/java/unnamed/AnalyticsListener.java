package unnamed;

import java.util.Map;

/**
 * Hears the events of AirPlay connections. Each event has an empty default, so a listener
 * overrides the events it wants.
 */
public interface AnalyticsListener {
    default void onMessage(String reason) {
    }

    default void onAccepted(AirPlayTcpAccepted accepted) {
    }

    default void onDeviceInfo(AirPlayConnection connection, AirPlayDeviceInfo info) {
    }

    default void onConnected(AirPlayConnection connection) {
    }

    default void onDisconnected(AirPlayConnection connection) {
    }

    default void onStarted(AirPlayConnection connection) {
    }

    default void onStopped(AirPlayConnection connection) {
    }

    default void onTimedEvent(AirPlayConnection connection, long presentationTimeUs, Map peerInfo) {
    }

    default void onRequest(AirPlayConnection connection, String sessionId, Map info) {
    }

    default void onSessionRemoved(String sessionId) {
    }

    default void onUpdated(AirPlayConnection connection) {
    }
}
