package unnamed;

/** String building helpers. */
public final class StringHelpers {
    public static String concat(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }
}
