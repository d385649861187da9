package unnamed;

import java.util.ArrayDeque;

/**
 * The most recent TRACE lines of a session, oldest dropped first.
 */
public final class TraceLog {
    public static final int MAX_LINES = 200;
    private final ArrayDeque<String> lines = new ArrayDeque<>();

    public final synchronized void append(String line) {
        if (lines.size() == MAX_LINES) {
            lines.removeFirst();
        }
        lines.addLast(line);
    }

    @Override
    public final synchronized String toString() {
        return String.join("\n", lines);
    }
}
