package unnamed;

/**
 * What a finished exchange hands its sink: the result code and message, the payload and metadata
 * that came back, the failure if there was one, and where the exchange went.
 */
public final class ExchangeResult {
    public final int code;
    public final Object payload;
    public final Object metadata;
    public final Throwable error;
    public final ExchangeSnapshot snapshot;
    public final String message;
    /** The bit set of the fields the caller left at their defaults. */
    public final int defaults;

    public ExchangeResult(int code, Object payload, Object metadata, Throwable error, ExchangeSnapshot snapshot,
            String message, int defaults) {
        this.code = code;
        this.payload = payload;
        this.metadata = metadata;
        this.error = error;
        this.snapshot = snapshot;
        this.message = message;
        this.defaults = defaults;
    }
}
