package unnamed;

/** String building helpers. */
public final class TextJoin {
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** The number between a prefix and a suffix, e.g. join(5, "x(", ")") is "x(5)". */
    public static String join(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
