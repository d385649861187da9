package unnamed;

import java.util.Map;

// Receives what an AirPlay connection reports: its state, metadata, timed and keyed data.
public interface AirPlayConnectionListener {
    void onError(Exception exception);

    void onLogMessage(String message);

    void onInfo(ConnectionInfo info);

    void onMetadata(AirPlayConnection connection, AirPlayMetadata metadata);

    void dispatchOpenAsync(AirPlayConnection connection);

    void onTimedData(AirPlayConnection connection, long time, Map map);

    void dispatchStateAsync(AirPlayConnection connection);

    void onFlushed(AirPlayConnection connection);

    void onKeyedData(AirPlayConnection connection, String key, Map map);

    void dispatchEventAsync(AirPlayConnection connection);

    void dispatchMessageAsync(String message);

    void onStreamEnd(AirPlayConnection connection);
}
