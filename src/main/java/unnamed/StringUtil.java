package unnamed;

/** Prefix test with optional case folding. */
public final class StringUtil {

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return ignoreCase ? text.regionMatches(true, 0, prefix, 0, prefix.length()) : text.startsWith(prefix);
    }

    private StringUtil() {
    }
}
