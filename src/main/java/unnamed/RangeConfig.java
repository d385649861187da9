package unnamed;

/** A selected range, from rangeStart to rangeEnd; rangeMode is set while the range is still being chosen. */
public final class RangeConfig {
    public boolean rangeMode;
    public long rangeStart;
    public long rangeEnd;
}
