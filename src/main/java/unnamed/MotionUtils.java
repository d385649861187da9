package unnamed;

/** The springs of the standard motion scheme, by kind of motion. */
public final class MotionUtils {
    private static final MotionSpec DEFAULT_SPATIAL = new MotionSpec(0.9f, 700.0f);
    private static final MotionSpec FAST_SPATIAL = new MotionSpec(0.9f, 1400.0f);
    private static final MotionSpec SLOW_SPATIAL = new MotionSpec(0.9f, 300.0f);
    private static final MotionSpec DEFAULT_EFFECTS = new MotionSpec(1.0f, 1600.0f);
    private static final MotionSpec FAST_EFFECTS = new MotionSpec(1.0f, 3800.0f);
    private static final MotionSpec SLOW_EFFECTS = new MotionSpec(1.0f, 800.0f);

    private MotionUtils() {
    }

    /**
     * The spring for priority. Spatial springs move things and may overshoot a little; effects
     * springs (colour, alpha) do not.
     */
    public static MotionSpec rememberSpec(MotionPriority priority, BitWriter composer) {
        switch (priority) {
            case DefaultSpatial:
                return DEFAULT_SPATIAL;
            case FastSpatial:
                return FAST_SPATIAL;
            case SlowSpatial:
                return SLOW_SPATIAL;
            case DefaultEffects:
                return DEFAULT_EFFECTS;
            case FastEffects:
                return FAST_EFFECTS;
            default:
                return SLOW_EFFECTS;
        }
    }
}
