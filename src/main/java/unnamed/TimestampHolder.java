package unnamed;

/** A value with its time in microseconds; -9223372036854775807 (Long.MIN_VALUE + 1) is unset. */
public final class TimestampHolder {
    public final long timeUs;

    public TimestampHolder(long timeUs) {
        this.timeUs = timeUs;
    }
}
