package unnamed;

/** Where a stream can be read from for a given time. */
public interface ConstraintsHolder {
    boolean isSeekable();

    /** The stream's duration in microseconds, -9223372036854775807 when unknown. */
    long getDurationUs();

    /** The seek points around timeUs: the one at or before it and the one after (the same when exact). */
    RangePair getSeekPoints(long timeUs);

    /** Whether this map only stands in until the stream's real map is known; none of the maps here do. */
    default boolean isPending() {
        return false;
    }
}
