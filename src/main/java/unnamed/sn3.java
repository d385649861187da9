package unnamed;

/** Text helpers: prefix test and number parsing. */
public final class sn3 {

    /** Whether text starts with prefix, optionally ignoring case. */
    public static boolean I(String text, String prefix, boolean ignoreCase) {
        return ignoreCase ? text.regionMatches(true, 0, prefix, 0, prefix.length()) : text.startsWith(prefix);
    }

    /** The text as a long in the radix, or null when it is not one. */
    public static Long L(int radix, String text) {
        try {
            return Long.valueOf(Long.parseLong(text, radix));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private sn3() {
    }
}
