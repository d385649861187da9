package unnamed;

/** Length limits for strings. */
public final class StringLimits {
    /** The first max characters of text, or all of it when shorter. */
    public static String clip(int max, String text) {
        if (max < 0) {
            throw new IllegalArgumentException("Requested character count " + max + " is less than zero.");
        }
        return text.length() <= max ? text : text.substring(0, max);
    }
}
