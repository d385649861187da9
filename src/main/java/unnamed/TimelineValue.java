package unnamed;

/**
 * A player's timeline position: the context it is updated in, its offset and the value last
 * published (null until one is).
 */
public final class TimelineValue {
    public final Object context;
    public final long offset;
    public volatile Object value;

    public TimelineValue(Object context, long offset, Object value) {
        this.context = context;
        this.offset = offset;
        this.value = value;
    }
}
