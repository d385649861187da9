package unnamed;

/** Substring search with optional case folding. */
public final class TextSearch {

    public static boolean contains(CharSequence text, String part, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.toString().contains(part);
        }
        String s = text.toString();
        int n = part.length();
        for (int i = 0; i + n <= s.length(); i++) {
            if (s.regionMatches(true, i, part, 0, n)) {
                return true;
            }
        }
        return false;
    }

    private TextSearch() {
    }
}
