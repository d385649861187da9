/*
 * Contract for running a command string with a status logger and a scoped job, returning an
 * untyped result.
 */
package unnamed;

public interface CommandRunner {
    Object runCommand(String command, StatusLogger logger, AbstractScopedJob scope);
}
