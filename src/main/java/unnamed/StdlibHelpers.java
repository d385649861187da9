package unnamed;

/**
 * Throwable helpers.
 */
public final class StdlibHelpers {
    private StdlibHelpers() {
    }

    /** Attaches suppressed to error, unless they are the same throwable. */
    public static void addSuppressed(Throwable error, Throwable suppressed) {
        if (error != suppressed) {
            error.addSuppressed(suppressed);
        }
    }
}
