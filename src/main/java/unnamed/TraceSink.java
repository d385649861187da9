package unnamed;

/** Where a session's trace lines are written. */
public interface TraceSink {
    void b(String line);
}
