package unnamed;

import java.util.Objects;

/**
 * Checks shared by the renamed code: results that carry a Failure, null arguments and the
 * float zero test, and the package signature check.
 */
public final class NullChecks {
    /**
     * SHA-256 of the release signer's certificate, in lower-case hex. The first commit does not
     * hold it, so it is left empty: no signer matches, and the app refuses to start until the
     * release build supplies it.
     */
    public static final String RELEASE_SIGNER_SHA256 = "";

    private NullChecks() {
    }

    /** Accepts only a package signed by the release signer and by no other. */
    public static boolean verifySignatures(android.content.pm.Signature[] signatures) {
        if (signatures == null || signatures.length == 0) return false;
        try {
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
            for (android.content.pm.Signature signature : signatures) {
                StringBuilder hex = new StringBuilder();
                for (byte b : digest.digest(signature.toByteArray())) hex.append(String.format("%02x", b));
                if (!hex.toString().equals(RELEASE_SIGNER_SHA256)) return false;
            }
            return true;
        } catch (java.security.NoSuchAlgorithmException error) {
            return false;
        }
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
