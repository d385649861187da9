package unnamed;

/** A response read from a device connection. */
public final class ConnectionResponse {
}
