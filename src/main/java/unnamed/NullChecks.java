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
            throw NullChecks.<RuntimeException>sneakyThrow(((Failure) result).cause);
        }
    }

    // Rethrows a checked cause unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable cause) throws T {
        throw (T) cause;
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
