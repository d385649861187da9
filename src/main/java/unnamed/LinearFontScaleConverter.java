/*
 * Converts between pixels and sp with a single fixed fontScale factor, and compares and hashes
 * instances by that factor.
 */
package unnamed;

public final class LinearFontScaleConverter implements ScaleConverter {
    public final float fontScale;

    public LinearFontScaleConverter(float fontScale) {
        this.fontScale = fontScale;
    }

   

    @Override
    public float toSp(float pixel) {
        // For example, fontScale 2 maps 32 px to 16 sp and fromSp maps it back to 32; a fontScale
        // of 0 gives infinity or NaN from float division.
        return pixel / fontScale;
    }

    @Override
    public float fromSp(float unit) {
        return unit * fontScale;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LinearFontScaleConverter(fontScale=");
        sb.append(fontScale);
        sb.append(')');
        return sb.toString();
    }

    public int hashCode() {
        return Float.hashCode(fontScale);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinearFontScaleConverter)) {
            return false;
        }
        LinearFontScaleConverter that = (LinearFontScaleConverter) other;
        // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, which matches
        // Float.hashCode.
        return Float.compare(this.fontScale, that.fontScale) == 0;
    }
}
