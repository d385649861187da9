package unnamed;

public final class TimeRange {
    /**
     * Both bounds use -9223372036854775807L, the marker for an unset time.
     */
    public static final TimeRange UNSET =
            new TimeRange(/* startUs= */ -9223372036854775807L, /* endUs= */ -9223372036854775807L);
    public final long ordinal;
    public final long lastWriteNanos;
    /** The two bounds as ints, for the night schedule's range in minutes of the day. */
    public final int startMinute;
    public final int endMinute;


    public TimeRange(long startUs, long endUs) {
        // ordinal stores startUs and lastWriteNanos stores endUs.
        this.ordinal = startUs;
        this.lastWriteNanos = endUs;
        this.startMinute = (int) startUs;
        this.endMinute = (int) endUs;
    }
}
