package unnamed;

/**
 * Shared small helpers: the error of a read-only snapshot, the switch that keeps the audio read
 * loops from passing phone audio on, and the success wrapper of a loaded result.
 */
public final class SnapshotErrors {
    /** While set, the audio channels keep reading but drop what they read. */
    public static volatile boolean suppressed;

    public static void unsupported() {
        throw new UnsupportedOperationException("Cannot modify a state object in a read-only snapshot");
    }

    public static boolean isSuppressed() {
        return suppressed;
    }

    /** A successful result is the value itself; failures are thrown instead. */
    public static Object wrapResult(Object value) {
        return value;
    }
}
