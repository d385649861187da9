package unnamed;

/** Number parsing that gives null instead of throwing. */
public final class NumberParsers {
    private NumberParsers() {
    }

    /** A decimal int with an optional sign; null for anything else, including overflow. */
    public static Integer parseIntOrNull(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Integer.valueOf(Integer.parseInt(text.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
