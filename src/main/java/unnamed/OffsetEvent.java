package unnamed;

/** A drag started at offset (packed x high, y low). */
public final class OffsetEvent extends BaseEvent {
    public final long offset;

    public OffsetEvent(long offset) {
        this.offset = offset;
    }
}
