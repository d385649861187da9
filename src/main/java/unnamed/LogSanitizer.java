package unnamed;

/** Makes a message fit for the recent-log view. */
public final class LogSanitizer {
    /** Longer messages are cut to this many characters. */
    private static final int MAX_LENGTH = 500;

    private LogSanitizer() {
    }

    /**
     * Control characters become spaces and the ends are trimmed; a null or blank message gives
     * null. For example "  a\nb " gives "a b".
     */
    public static String sanitize(String message) {
        if (message == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(Math.min(message.length(), MAX_LENGTH));
        for (int i = 0; i < message.length() && builder.length() < MAX_LENGTH; i++) {
            char c = message.charAt(i);
            builder.append(Character.isISOControl(c) ? ' ' : c);
        }
        String text = builder.toString().trim();
        return text.isEmpty() ? null : text;
    }
}
