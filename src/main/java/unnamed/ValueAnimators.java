package unnamed;

/** Values animated with a converter, such as dp with DpAnimator.KEY. */
public final class ValueAnimators {
    // Marker read into an unused local by the callers.
    public static final int LOADED = 1;

    private ValueAnimators() {
    }

    /**
     * The value that follows target on spec's spring, remembered in the current group; converter
     * turns it into the numbers that move. label names the animation for tools.
     */
    public static StateSource rememberThemeValue(Object target, DpAnimator converter, MotionSpec spec, String label,
            BitWriter composer, int changed) {
        return AnimationUtils.remember(target, converter, spec, composer);
    }
}
