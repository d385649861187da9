package unnamed;

/**
 * Runs one shell command and returns its output (null when it could not run).
 */
public interface ShellExecutor {
    Object execute(String command);
}
