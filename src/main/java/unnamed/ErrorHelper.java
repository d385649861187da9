package unnamed;

public final class ErrorHelper {
    // Reached only by a branch the parser cannot take.
    public static void fail() {
        throw new IllegalStateException();
    }

    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
