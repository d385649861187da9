package unnamed;

/**
 * Building message strings and exceptions.
 */
public final class TextHelpers {
    private TextHelpers() {
    }

    public static String concatInt(String text, int value) {
        return text + value;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }
}
