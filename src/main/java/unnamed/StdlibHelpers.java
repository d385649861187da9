package unnamed;

/**
 * Throwable and job helpers.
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

    /** A new job without a parent (a job one cancels by hand). */
    public static LinkedJob newJob() {
        return new LinkedJob(null);
    }
}
