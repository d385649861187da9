package unnamed;

public final class CustomLogger {
    private CustomLogger() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
