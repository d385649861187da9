package unnamed;

/** A request to seek playback to a position in milliseconds. */
public final class SeekEvent {
    public final long positionMillis;

    public SeekEvent(long positionMillis) {
        this.positionMillis = positionMillis;
    }
}
