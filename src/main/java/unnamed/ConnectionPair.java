/*
 * Pairs a connection session with the track metadata that belongs to it, as one value.
 */
package unnamed;

public final class ConnectionPair {
    public final ConnectionSession session;
    public final TrackMetadata settings;

    public ConnectionPair(ConnectionSession session, TrackMetadata settings) {
        this.session = session;
        this.settings = settings;
    }
}
