package unnamed;

/**
 * An ambient light setting: front and back color (1..31), front and back brightness (1..6) and
 * the lit area (1..3).
 */
public final class ColorSample {
    public final int frontColor;
    public final int backColor;
    public final int frontBrightness;
    public final int backBrightness;
    public final int area;

    public ColorSample(int frontColor, int backColor, int frontBrightness, int backBrightness, int area) {
        this.frontColor = frontColor;
        this.backColor = backColor;
        this.frontBrightness = frontBrightness;
        this.backBrightness = backBrightness;
        this.area = area;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorSample)) {
            return false;
        }
        ColorSample o = (ColorSample) other;
        return frontColor == o.frontColor && backColor == o.backColor && frontBrightness == o.frontBrightness
                && backBrightness == o.backBrightness && area == o.area;
    }

    @Override
    public final int hashCode() {
        return (((frontColor * 31 + backColor) * 31 + frontBrightness) * 31 + backBrightness) * 31 + area;
    }

    @Override
    public final String toString() {
        return "ColorSample(frontColor=" + frontColor + ", backColor=" + backColor + ", frontBrightness="
                + frontBrightness + ", backBrightness=" + backBrightness + ", area=" + area + ")";
    }
}
