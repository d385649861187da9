package unnamed;

import android.content.Context;

/**
 * Runs shell commands through this device's local ADB on one shared connection.
 */
public final class ShellCommandRunner {
    public static final ShellCommandRunner INSTANCE = new ShellCommandRunner();
    private final AdbShell shell = new AdbShell();

    private ShellCommandRunner() {
    }

    /** The command's output, or null when ADB is not reachable or not authorised. */
    public final String run(Context context, String command) {
        return shell.run(context, command);
    }
}
