package unnamed;

/**
 * Sizes of the CarPlay area beside the side panel, in sixths of the screen width.
 */
public final class PanelSizing {
    public static final int MIN_SIXTHS = 2;
    public static final int MAX_SIXTHS = 4;

    private PanelSizing() {
    }

    /** The whole number of sixths nearest to [fraction] of the width, kept within 2..4. */
    public static int sixthsFromFraction(float fraction) {
        return MathUtils.clamp(Math.round(fraction * 6.0f), MIN_SIXTHS, MAX_SIXTHS);
    }
}
