package unnamed;

/**
 * The period cannot be clipped as asked.
 */
public final class ClippingException extends RuntimeException {
    public static final int REASON_INVALID_PERIOD_COUNT = 0;
    public static final int REASON_NOT_SEEKABLE_TO_START = 1;
    public static final int REASON_START_EXCEEDS_END = 2;
    public final int reason;

    public ClippingException(int reason) {
        super("Illegal clipping: " + describe(reason));
        this.reason = reason;
    }

    private static String describe(int reason) {
        switch (reason) {
            case REASON_INVALID_PERIOD_COUNT:
                return "invalid period count";
            case REASON_NOT_SEEKABLE_TO_START:
                return "not seekable to start";
            case REASON_START_EXCEEDS_END:
                return "start exceeds end";
            default:
                return "unknown";
        }
    }
}
