package unnamed;

/** A surface's elevation (dp) together with its color. */
public final class AnimationPair {
    public final float dp;
    public final ColorValue color;

    public AnimationPair(float dp, ColorValue color) {
        this.dp = dp;
        this.color = color;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AnimationPair)) {
            return false;
        }
        AnimationPair that = (AnimationPair) other;
        return Float.compare(dp, that.dp) == 0 && ObjectEquality.areEqual(color, that.color);
    }

    @Override
    public int hashCode() {
        return 31 * Float.hashCode(dp) + (color == null ? 0 : color.hashCode());
    }
}
