package unnamed;

public final class CloseUtils {
    /**
     * Closes after a block: a close failure is added to the block's failure as suppressed, or
     * rethrown when the block succeeded (failure null).
     */
    public static void closeFinally(AutoCloseable closeable, Throwable failure) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            if (failure != null) {
                failure.addSuppressed(closeFailure);
            } else if (closeFailure instanceof RuntimeException) {
                throw (RuntimeException) closeFailure;
            } else {
                throw new RuntimeException(closeFailure);
            }
        }
    }
}
