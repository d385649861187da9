package unnamed;

public final class EmojiSourceFactory {
    private EmojiSourceFactory() {
    }

    /** Text of a data class with two int properties, e.g. "X(a=1, b=2)". */
    public static String buildString(String start, int first, String middle, int second, String end) {
        return start + first + middle + second + end;
    }
}
