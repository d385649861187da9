package unnamed;

import java.util.Objects;

/**
 * Checks shared by the renamed code: results that carry a Failure, null arguments and the
 * float zero test. (The package signature check, verifySignatures, is not here yet: the signer
 * it must accept is not known.)
 */
public final class NullChecks {
    private NullChecks() {
    }

    /** Throws the failure a result carries; a plain value passes. */
    public static void throwOnFailure(Object result) {
        if (result instanceof Failure) {
            Throwable cause = ((Failure) result).cause;
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    public static Object createFailure(Throwable cause) {
        return new Failure(cause);
    }

    public static void requireNonNull(Object value) {
        Objects.requireNonNull(value);
    }

    public static void checkNotNull(Object value) {
        Objects.requireNonNull(value);
    }

    /** Whether value is zero, counting a value within 1e-6 of it. */
    public static boolean isZero(float value) {
        return Math.abs(value) < 1e-6f;
    }
}
