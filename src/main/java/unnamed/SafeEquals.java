package unnamed;

/** Null-safe equality. */
public final class SafeEquals {
    public static boolean equal(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
