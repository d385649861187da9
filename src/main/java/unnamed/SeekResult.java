package unnamed;

/**
 * The outcome of searching a stretch of a stream for a target timestamp. type is 0 when the
 * target was found (position is where to read from), -1 when every timestamp seen lay after the
 * target, -2 when every one lay before it, and -3 when none was seen (UNSET). timeUs is the
 * timestamp that bounds the search for -1 and -2, otherwise unset.
 */
public final class SeekResult {
    public static final int TYPE_TARGET_FOUND = 0;
    public static final int TYPE_OVERESTIMATED = -1;
    public static final int TYPE_UNDERESTIMATED = -2;
    public static final int TYPE_NO_TIMESTAMP = -3;

    public static final SeekResult UNSET = new SeekResult(TYPE_NO_TIMESTAMP, -9223372036854775807L, -1L);

    public final int type;
    public final long timeUs;
    public final long position;

    public SeekResult(int type, long timeUs, long position) {
        this.type = type;
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public final String toString() {
        return "SeekResult(type=" + this.type + ", timeUs=" + this.timeUs + ", position=" + this.position + ')';
    }
}
