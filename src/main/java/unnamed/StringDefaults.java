package unnamed;

/** Text ending checks. */
public final class StringDefaults {
    private StringDefaults() {
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return ignoreCase
                ? text.regionMatches(true, text.length() - suffix.length(), suffix, 0, suffix.length())
                : text.endsWith(suffix);
    }
}
