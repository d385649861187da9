package unnamed;

public final class MediaUtil {
    private MediaUtil() {
    }

    /** Milliseconds to microseconds; the unset time (Long.MIN_VALUE + 1) and end of source pass through. */
    public static long msToUs(long timeMs) {
        return (timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE) ? timeMs : timeMs * 1000L;
    }

    public static String intToStringMaxRadix(int value) {
        return Integer.toString(value, Character.MAX_RADIX);
    }
}
