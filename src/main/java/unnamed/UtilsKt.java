package unnamed;

public final class UtilsKt {
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
