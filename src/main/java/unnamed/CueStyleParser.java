package unnamed;

import java.util.regex.Pattern;

/**
 * Tokenizer of WebVTT STYLE blocks. buffer is the reader limited to one block; builder is reused
 * for identifiers.
 */
public final class CueStyleParser {
    public static final Pattern voicePattern = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    public static final Pattern fontSizePattern = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");
    public final ByteReader buffer = new ByteReader();
    public final StringBuilder builder = new StringBuilder();

    // Skips whitespace and /* */ comments, as many as follow each other.
    public static void skipWhitespaceAndComments(ByteReader input) {
        boolean skipping = true;
        while (input.bytesLeft() > 0 && skipping) {
            skipping = skipWhitespace(input) || skipComment(input);
        }
    }

    private static boolean skipWhitespace(ByteReader input) {
        switch ((char) input.data[input.position]) {
            case '\t':
            case '\n':
            case '\f':
            case '\r':
            case ' ':
                input.setPosition(input.position + 1);
                return true;
            default:
                return false;
        }
    }

    // An unclosed comment runs to the end of the block.
    private static boolean skipComment(ByteReader input) {
        int position = input.position;
        int limit = input.limit;
        byte[] data = input.data;
        if (position + 2 <= limit && data[position++] == '/' && data[position++] == '*') {
            while (position + 1 < limit) {
                char skipped = (char) data[position++];
                if (skipped == '*' && (char) data[position] == '/') {
                    position++;
                    limit = position;
                }
            }
            input.setPosition(limit);
            return true;
        }
        return false;
    }

    /**
     * The next identifier, or the next single delimiter character ("{", ":", ";"...); null at the
     * end of the block.
     */
    public static String nextToken(ByteReader input, StringBuilder builder) {
        skipWhitespaceAndComments(input);
        if (input.bytesLeft() == 0) {
            return null;
        }
        String identifier = readIdentifier(input, builder);
        if (!identifier.isEmpty()) {
            return identifier;
        }
        char delimiter = (char) (input.data[input.position] & 0xff);
        input.setPosition(input.position + 1);
        return String.valueOf(delimiter);
    }

    // Letters, digits, '#', '-', '.' and '_' from the current position; may be empty.
    public static String readIdentifier(ByteReader input, StringBuilder builder) {
        builder.setLength(0);
        int position = input.position;
        int limit = input.limit;
        while (position < limit) {
            char c = (char) input.data[position];
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '#' || c == '-' || c == '.'
                    || c == '_') {
                builder.append(c);
                position++;
            } else {
                break;
            }
        }
        input.setPosition(position);
        return builder.toString();
    }
}
