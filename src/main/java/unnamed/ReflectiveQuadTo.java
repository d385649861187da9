/*
 * Immutable path segment for a reflective quadratic curve to the point (x, y), passing 1 to the
 * base segment. Equality, hashing and text form use both coordinates.
 */
package unnamed;

public final class ReflectiveQuadTo extends PathSegment {
    public final float x;
    public final float y;

    public ReflectiveQuadTo(float x, float y) {
        super(1);
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, unlike ==.
        return other instanceof ReflectiveQuadTo ? Float.compare(this.x, ((ReflectiveQuadTo)other).x) == 0 && Float.compare(this.y, ((ReflectiveQuadTo)other).y) == 0 : false;
    }

    @Override
    public int hashCode() {
        // Hash is 31 times the x hash plus the y hash.
        return Float.hashCode(this.y) + Float.hashCode(this.x) * 0x1F;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("ReflectiveQuadTo(x=");
        stringBuilder.append(this.x);
        stringBuilder.append(", y=");
        return Logger.appendFloatAndClose(stringBuilder, this.y, ')');
    }
}
