/*
 * An immutable rectangle given by left, top, right and bottom floats, with one radius per corner
 * packed into a long. equals compares the edges with Float.compare and the radii with
 * AmbientSettingsSource.sameValue. hashCode folds in every field. toString prints one radius when
 * all four corners match, as a single value when its two halves are equal, or as x and y
 * otherwise.
 */
package unnamed;

public final class RoundRect {

    public final long bottomLeftRadius;
    public final float top;
    public final long bottomRightRadius;
    public final float bottom;
    public final float right;
    public final float left;
    public final long topRightRadius;
    public final long topLeftRadius;

    static {
        // Runs KeyFactory2.build once when the class loads, and the result is not stored here.
        KeyFactory2.build(0.0f, 0.0f, 0.0f, 0.0f, 0L);
    }

    public RoundRect(float left2, float top2, float right2, float bottom2, long topLeftRadius, long topRightRadius, long bottomRightRadius, long bottomLeftRadius) {
        this.left = left2;
        this.top = top2;
        this.right = right2;
        this.bottom = bottom2;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RoundRect)) return false;
        RoundRect that = (RoundRect) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==, so
        // equals stays consistent with the hash of the float bits.
        return Float.compare(this.left, that.left) == 0
                && Float.compare(this.top, that.top) == 0
                && Float.compare(this.right, that.right) == 0
                && Float.compare(this.bottom, that.bottom) == 0
                && AmbientSettingsSource.sameValue(this.topLeftRadius, that.topLeftRadius)
                && AmbientSettingsSource.sameValue(this.topRightRadius, that.topRightRadius)
                && AmbientSettingsSource.sameValue(this.bottomRightRadius, that.bottomRightRadius)
                && AmbientSettingsSource.sameValue(this.bottomLeftRadius, that.bottomLeftRadius);
    }

    @Override
    public final int hashCode() {
        // The edges and then the radii are folded in constructor order, with 31 passed to each
        // helper. bottomLeftRadius is added last with no further multiply.
        int h = Float.hashCode(this.left) * 31;
        int h2 = HashUtil.hashFloat(this.top, h, 31);
        int h3 = HashUtil.hashFloat(this.right, h2, 31);
        int h4 = HashUtil.hashFloat(this.bottom, h3, 31);
        int h5 = Logger.hashLong(Logger.hashLong(Logger.hashLong(h4, 31, this.topLeftRadius), 31, this.topRightRadius), 31, this.bottomRightRadius);
        return Long.hashCode(this.bottomLeftRadius) + h5;
    }

    @Override
    public final String toString() {
        String rect = CropMath.formatFloat(this.left) + ", " + CropMath.formatFloat(this.top) + ", " + CropMath.formatFloat(this.right) + ", " + CropMath.formatFloat(this.bottom);
        // Corners are compared in a chain around the rectangle. If any neighbouring pair differs,
        // all four are described separately.
        if (!AmbientSettingsSource.sameValue(this.topLeftRadius, this.topRightRadius)
                || !AmbientSettingsSource.sameValue(this.topRightRadius, this.bottomRightRadius)
                || !AmbientSettingsSource.sameValue(this.bottomRightRadius, this.bottomLeftRadius)) {
            return "RoundRect(rect=" + rect
                    + ", topLeft=" + AmbientSettingsSource.describe(this.topLeftRadius)
                    + ", topRight=" + AmbientSettingsSource.describe(this.topRightRadius)
                    + ", bottomRight=" + AmbientSettingsSource.describe(this.bottomRightRadius)
                    + ", bottomLeft=" + AmbientSettingsSource.describe(this.bottomLeftRadius) + ")";
        }
        // The high 32 bits hold the x radius as float bits and the low 32 bits hold the y radius.
        // A long whose halves both hold the bits of 4.0f prints one radius.
        float x = Float.intBitsToFloat((int) (this.topLeftRadius >> 32));
        float y = Float.intBitsToFloat((int) (this.topLeftRadius & 0xFFFFFFFFL));
        // This uses ==, so a NaN radius never matches itself and prints as separate x and y
        // values.
        if (x == y) {
            String radius = CropMath.formatFloat(Float.intBitsToFloat((int) (this.topLeftRadius >> 32)));
            return "RoundRect(rect=" + rect + ", radius=" + radius + ")";
        }
        String rx = CropMath.formatFloat(Float.intBitsToFloat((int) (this.topLeftRadius >> 32)));
        String ry = CropMath.formatFloat(Float.intBitsToFloat((int) (this.topLeftRadius & 0xFFFFFFFFL)));
        return "RoundRect(rect=" + rect + ", x=" + rx + ", y=" + ry + ")";
    }
}
