package unnamed;

/**
 * An exchange waiting to be delivered: where it went, its result code and message, and the
 * payload and metadata that came back.
 */
public final class PendingExchange {
    public Object source;
    public Object target;
    public Object options;
    public Object extras;
    public ValueBox origin;
    public int code;
    public String message;
    public Object payload;
    public Object metadata;
}
