package unnamed;

/** Indentation of multi-line text. */
public final class TextBlocks {
    public static final String DEFAULT_INDENT = "    ";

    private TextBlocks() {
    }

    /**
     * Puts four spaces before every line; a blank line shorter than the indent becomes the indent
     * alone, a longer blank line is kept as it is.
     */
    public static String indent(String text) {
        return indent(text, DEFAULT_INDENT);
    }

    public static String indent(String text, String indent) {
        String[] lines = text.split("\r\n|\n|\r", -1);
        StringBuilder out = new StringBuilder(text.length() + lines.length * indent.length());
        for (int i = 0; i < lines.length; i++) {
            if (i > 0) {
                out.append('\n');
            }
            String line = lines[i];
            if (line.trim().isEmpty()) {
                out.append(line.length() < indent.length() ? indent : line);
            } else {
                out.append(indent).append(line);
            }
        }
        return out.toString();
    }
}
