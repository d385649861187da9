package unnamed;

/** Closes the running session; onClosed is called (with the outcome) once it is closed. */
public interface SessionCloser {
    void close(OneArgFunction onClosed);
}
