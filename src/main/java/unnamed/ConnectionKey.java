package unnamed;

import java.util.Objects;

/**
 * Which AirPlay session a queued request was made for: the connection, its session and the
 * connection generation. A request is sent only while the current key still equals its own.
 */
public final class ConnectionKey {
    public final AirPlayConnection connection;
    public final Object session;
    public final int generation;

    public ConnectionKey(AirPlayConnection connection, Object session, int generation) {
        this.connection = connection;
        this.session = session;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectionKey)) {
            return false;
        }
        ConnectionKey key = (ConnectionKey) other;
        // The connection is compared by reference: a new connection is another session.
        return this.connection == key.connection && Objects.equals(this.session, key.session)
                && this.generation == key.generation;
    }

    @Override
    public final int hashCode() {
        return (System.identityHashCode(this.connection) * 31 + Objects.hashCode(this.session)) * 31 + this.generation;
    }

    @Override
    public final String toString() {
        return "ConnectionKey(generation=" + this.generation + ")";
    }
}
