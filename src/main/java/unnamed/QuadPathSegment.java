/*
 * An immutable path segment holds two coordinate pairs and compares and hashes by value. equals
 * uses Float.compare, so a NaN field equals NaN, while 0.0f and -0.0f differ. Float.hashCode also
 * works from the float's bits, which keeps hashCode consistent with that equality. hashCode folds
 * the fields in the order x1, y1, x2, y2.
 */
package unnamed;

public final class QuadPathSegment extends PathSegment {
  public final float controlX1;
  public final float controlY1;
  public final float controlX2;
  public final float controlY2;

  public QuadPathSegment(final float x1, final float y1, final float x2, final float y2) {
    super(1);
    this.controlX1 = x1;
    this.controlY1 = y1;
    this.controlX2 = x2;
    this.controlY2 = y2;
  }

  @Override
  public final boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof QuadPathSegment)) {
      return false;
    }
    final QuadPathSegment cubicPathSegment = (QuadPathSegment) obj;
    // Compares all four fields, so two segments with identical bits in every coordinate are equal.
    return Float.compare(this.controlX1, cubicPathSegment.controlX1) == 0
        && Float.compare(this.controlY1, cubicPathSegment.controlY1) == 0
        && Float.compare(this.controlX2, cubicPathSegment.controlX2) == 0
        && Float.compare(this.controlY2, cubicPathSegment.controlY2) == 0;
  }

  @Override
  public final int hashCode() {
    // x1's hash is multiplied by 31 here, and combine then folds in y1 and x2 in turn before y2's
    // hash is added.
    final int n = Float.hashCode(this.controlX1) * 31;
    final float controlY1 = this.controlY1;
    return Float.hashCode(this.controlY2) + Hashing
        .combine(this.controlX2, Hashing.combine(controlY1, n, 31), 31);
  }

  @Override
  public final String toString() {
    return AudioFormatUtils
        .appendFloat(new StringBuilder("QuadTo(x1=").append(controlX1).append(", y1=")
            .append(controlY1).append(", x2=").append(controlX2).append(", y2="), controlY2, ')');
  }
}
