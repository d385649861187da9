package unnamed;

// Receives the status lines of a running command.
public interface StatusLogger {
    void log(String message);
}
