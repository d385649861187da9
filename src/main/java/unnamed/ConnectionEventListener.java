package unnamed;

/** Told about a connection's video events. */
public interface ConnectionEventListener {
    void onFirstFrame(AirPlayConnection connection);
}
