package unnamed;

public final class TextSlicing {
    // The text after prefix; the whole text when it does not start with it.
    public static String afterPrefix(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }
}
