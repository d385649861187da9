package unnamed;

/** Throw helpers shared by the renamed library code. */
public final class ErrorUtils {
    public static void fail(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** message already ends with the label of the number appended here. */
    public static void throwOutOfBounds(String message, int value) {
        throw new IndexOutOfBoundsException(message + value);
    }
}
