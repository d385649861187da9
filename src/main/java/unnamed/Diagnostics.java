package unnamed;

/** Diagnostic reporting: failed preconditions and diagnostic lines for a debug log. */
public final class Diagnostics {
    private static final Diagnostics INSTANCE = new Diagnostics();

    public static Diagnostics get() {
        return INSTANCE;
    }

    /** A state the code cannot go on from. */
    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void record(DebugLog log, String line) {
        log.write(line);
    }

    private Diagnostics() {
    }
}
