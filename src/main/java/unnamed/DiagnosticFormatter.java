package unnamed;

/**
 * Turns a log message into the one line kept in the display diagnostics.
 */
public final class DiagnosticFormatter {
    // Longest line kept.
    public static final int MAX_LENGTH = 300;

    private DiagnosticFormatter() {
    }

    /** The message's first line, trimmed and cut to MAX_LENGTH; null when nothing is left. */
    public static String extract(String message) {
        if (message == null) {
            return null;
        }
        int end = message.indexOf('\n');
        String line = (end >= 0 ? message.substring(0, end) : message).trim();
        if (line.isEmpty()) {
            return null;
        }
        return line.length() > MAX_LENGTH ? line.substring(0, MAX_LENGTH) : line;
    }
}
