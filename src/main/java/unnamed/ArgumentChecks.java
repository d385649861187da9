package unnamed;

/** Failed argument checks. */
public final class ArgumentChecks {
    public static void reportInvalid(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
