package unnamed;

// A connection session that must be closed when not used.
public interface Session {
    void close();
}
