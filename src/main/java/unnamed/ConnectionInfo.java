package unnamed;

/** What an AirPlay connection reports about itself when it is established. */
public final class ConnectionInfo {
}
