package unnamed;

// A session with the phone that must be closed when not used.
public interface ProjectionSession {
    void close();
}
