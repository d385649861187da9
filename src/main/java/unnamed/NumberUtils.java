package unnamed;

/** Number conversions. */
public final class NumberUtils {
    private NumberUtils() {
    }

    /** The int nearest to value: values beyond the int range give Integer.MAX_VALUE or MIN_VALUE. */
    public static int saturatedCast(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }
}
