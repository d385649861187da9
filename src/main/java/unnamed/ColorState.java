/*
 * Holds five int values as an immutable value object whose equality and hash depend on all five
 * fields together. equals compares every field and hashCode folds them in declaration order, so
 * equal instances always hash alike, and toString prints them under the label State.
 */
package unnamed;

public final class ColorState {

    public final int frontColor;
    public final int backColor;
    public final int frontBrightness;
    public final int backBrightness;
    public final int area;

    public ColorState(
        int frontColor, int backColor, int frontBrightness, int backBrightness, int area) {
        this.frontColor = frontColor;
        this.backColor = backColor;
        this.frontBrightness = frontBrightness;
        this.backBrightness = backBrightness;
        this.area = area;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false without reaching the field
        // checks.
        if (!(other instanceof ColorState)) return false;

        ColorState that = (ColorState) other;

        if (frontColor != that.frontColor) return false;
        if (backColor != that.backColor) return false;
        if (frontBrightness != that.frontBrightness) return false;
        if (backBrightness != that.backBrightness) return false;
        return area == that.area;
    }

    @Override
    public final int hashCode() {

        // Standard multiply-by-31 fold in field order. With frontColor 1 and the rest 0 the result
        // is 31^4 = 923521, while area 1 and the rest 0 gives just 1; int overflow simply wraps.
        int h0 = Integer.hashCode(frontColor);
        h0 = h0 * 31 + Integer.hashCode(backColor);
        h0 = h0 * 31 + Integer.hashCode(frontBrightness);
        h0 = h0 * 31 + Integer.hashCode(backBrightness);
        h0 = h0 * 31 + Integer.hashCode(area);

        return h0;
    }

    @Override
    public final String toString() {
        return "State(frontColor="
                + frontColor
                + ", backColor="
                + backColor
                + ", frontBrightness="
                + frontBrightness
                + ", backBrightness="
                + backBrightness
                + ", area="
                + area
                + ")";
    }
}
