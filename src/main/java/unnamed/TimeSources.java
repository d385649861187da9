package unnamed;

/** The time sources of animations; DEFAULT runs at normal speed. */
public final class TimeSources {
    public static final ZeroOne DEFAULT = new ZeroOne(1);
}
