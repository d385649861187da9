package unnamed;

/**
 * One step of a timestamp seek: type 0 found the target at position, -1 the target lies before
 * position (timestamp is the one read there), -2 it lies after it, -3 no timestamp was found.
 */
public final class TimestampSearchResult {
    public static final TimestampSearchResult NOT_FOUND = new TimestampSearchResult(-3, -9223372036854775807L, -1L);
    public final int type;
    public final long timestampToUpdate;
    public final long bytePositionToUpdate;

    public TimestampSearchResult(int type, long timestampToUpdate, long bytePositionToUpdate) {
        this.type = type;
        this.timestampToUpdate = timestampToUpdate;
        this.bytePositionToUpdate = bytePositionToUpdate;
    }
}
