package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * String helpers of the Kotlin text library, as the protocol code calls them.
 */
public final class StringOps {
    // The first n characters, or the whole string when it is shorter.
    public static String take(int n, String text) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        }
        return text.substring(0, Math.min(n, text.length()));
    }

    // Trims every leading and trailing character that Character.isWhitespace accepts.
    public static CharSequence trim(String text) {
        int start = 0;
        int end = text.length() - 1;
        while (start <= end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end >= start && Character.isWhitespace(text.charAt(end))) {
            end--;
        }
        return text.subSequence(start, end + 1);
    }

    /**
     * Splits at each of the delimiters. limit 0 means no limit; otherwise the last part holds the
     * rest of the text.
     */
    public static List split(String text, char[] delimiters, int limit, int unusedMask) {
        ArrayList parts = new ArrayList<>();
        int start = 0;
        for (int index = 0; index < text.length(); index++) {
            if (limit > 0 && parts.size() == limit - 1) {
                break;
            }
            char c = text.charAt(index);
            for (char delimiter : delimiters) {
                if (c == delimiter) {
                    parts.add(text.substring(start, index));
                    start = index + 1;
                    break;
                }
            }
        }
        parts.add(text.substring(start));
        return parts;
    }

    public static boolean isBlank(String text) {
        for (int index = 0; index < text.length(); index++) {
            if (!Character.isWhitespace(text.charAt(index))) {
                return false;
            }
        }
        return true;
    }

    // Removes prefix and suffix only when both are present.
    public static String removeSurrounding(String text, String prefix, String suffix) {
        if (text.length() >= prefix.length() + suffix.length() && text.startsWith(prefix) && text.endsWith(suffix)) {
            return text.substring(prefix.length(), text.length() - suffix.length());
        }
        return text;
    }

    // The part before the first delimiter, or the whole string when there is none.
    public static String substringBefore(String text, char delimiter) {
        int index = text.indexOf(delimiter);
        return index == -1 ? text : text.substring(0, index);
    }

    public static boolean contains(String text, char c) {
        return text.indexOf(c) >= 0;
    }
}
