/*
 * An immutable width and height in millimetres. Two instances are equal exactly when both fields
 * match.
 */
package unnamed;

/** Physical size in mm. */
public final class PhysicalSizeMm {

  public final int widthMm;
  public final int heightMm;

  public PhysicalSizeMm(int widthMm, int heightMm) {
    this.widthMm = widthMm;
    this.heightMm = heightMm;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof PhysicalSizeMm)) {
      return false;
    } else {
      PhysicalSizeMm that = (PhysicalSizeMm) o;
      return this.widthMm == that.widthMm && this.heightMm == that.heightMm;
    }
  }

  @Override
  public final int hashCode() {
    // The hash is 31 * width + height, so (10, 20) hashes to 330.
    int result = Integer.hashCode(this.widthMm) * 31;
    return Integer.hashCode(this.heightMm) + result;
  }

  @Override
  public final String toString() {
    return "AirPlayPhysicalSizeMm(widthMm=" + this.widthMm + ", heightMm=" + this.heightMm + ")";
  }
}
