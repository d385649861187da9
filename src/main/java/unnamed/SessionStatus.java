package unnamed;

/**
 * A worker session's phase, the generation it belongs to and, when it failed, why.
 */
public final class SessionStatus {
    public final ConnectionState phase;
    public final long generation;
    public final String failure;

    public SessionStatus(ConnectionState phase, long generation, String failure) {
        this.phase = phase;
        this.generation = generation;
        this.failure = failure;
    }
}
