package unnamed;

/**
 * A measured value over the RTP time span [startTime, endTime), with a second value measured
 * alongside it.
 */
public final class TimedSample {
    public final long startTime;
    public final long endTime;
    public final double value;
    public final double altValue;

    public TimedSample(long startTime, long endTime, double value, double altValue) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.value = value;
        this.altValue = altValue;
    }
}
