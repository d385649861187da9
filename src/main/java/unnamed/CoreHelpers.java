package unnamed;

/** Small shared helpers. */
public final class CoreHelpers {
    private CoreHelpers() {
    }

    /** An iterator over the entries; the second argument is the same list, as the callers pass it. */
    public static EnumIterator iterator(EnumValues entries, EnumValues list) {
        return new EnumIterator(list, 0);
    }

    /** The result of a finished exchange, as deliverResult hands it to the sink. */
    public static ExchangeResult buildResult(int code, Object payload, Object metadata, Throwable error,
            ExchangeSnapshot snapshot, String message, int defaults) {
        return new ExchangeResult(code, payload, metadata, error, snapshot, message, defaults);
    }

    /** text + value, with "null" for a null value. */
    public static String concat(String text, Object value) {
        return text + value;
    }
}
