package unnamed;

import java.io.Closeable;

/**
 * Closing helpers for streams and writers.
 */
public final class IoUtils {
    // Closes and ignores any failure; null is allowed.
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
        }
    }

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    /**
     * Closes after a block ended with failure: a close error is added to it as suppressed, so the
     * block's error is the one rethrown.
     */
    public static void closeFinally(Closeable closeable, Throwable failure) {
        if (closeable == null) {
            return;
        }
        if (failure == null) {
            try {
                closeable.close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            failure.addSuppressed(closeFailure);
        }
    }
}
