package unnamed;

import java.io.Closeable;

/** Small helpers shared by the renamed code. */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    /**
     * Closes after a failure: an exception from close is added to cause as suppressed, so the
     * first failure is the one reported. A null cause lets close exceptions through.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}
