package unnamed;

/**
 * The media key state of one phone connection: an album artwork recovery belongs to the store that
 * was active when it started, and its result is dropped once another store is active.
 */
public final class MediaKeyStore {
    public final Connection2 connection;

    public MediaKeyStore(Connection2 connection) {
        this.connection = connection;
    }
}
