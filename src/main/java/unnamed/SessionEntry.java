package unnamed;

/** One session's entry: its state lock and the resource (address or stream) it holds. */
public final class SessionEntry {
    public final StateLock lock = new StateLock();
    public Object resource;
}
