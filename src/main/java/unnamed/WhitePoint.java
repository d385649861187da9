/*
 * Chromaticity coordinates x and y of a white point, with conversion to XYZ and to a two-element
 * array. Equality uses Float.compare, so NaN equals NaN while 0.0 and -0.0 differ.
 */
package unnamed;

public final class WhitePoint {
    public final float x;
    public final float y;

    public WhitePoint(float f, float f2) {
        this.x = f;
        this.y = f2;
    }

    /**
     * Scales so that Y = 1, giving X = x / y and Z = (1 - x - y) / y, which needs y non-zero. For
     * example, (0.3127, 0.3290) gives about (0.9505, 1, 1.0891).
     */
    public final float[] toXyz() {
        float f = this.x;
        float f2 = this.y;
        return new float[]{f / f2, 1.0f, ((1.0f - f) - f2) / f2};
    }

    /** The chromaticity as {x, y}, the form the platform's ColorSpace.Rgb takes. */
    public final float[] toFloatArray() {
        return new float[]{this.x, this.y};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WhitePoint)) {
            return false;
        }
        WhitePoint whitePoint = (WhitePoint) obj;
        return Float.compare(this.x, whitePoint.x) == 0 && Float.compare(this.y, whitePoint.y) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WhitePoint(x=");
        sb.append(this.x);
        sb.append(", y=");
        return AnnotationDefaultDeserializer.appendAndClose(sb, this.y, ')');
    }
}
