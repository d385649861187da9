package unnamed;

/** The outcome of opening the iPhone's USB connection: ConnectionSuccess or ConnectionFailure. */
public abstract class ConnectionResult {
    protected ConnectionResult() {
    }
}
