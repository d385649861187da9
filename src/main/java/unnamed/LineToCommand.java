/*
 * Immutable line-to path segment holding an end point, with value equality over its two floats.
 */
package unnamed;

public final class LineToCommand extends PathSegment {
   public final float x;
   public final float y;

   public LineToCommand(float x, float y) {
      super(3);
      this.x = x;
      this.y = y;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LineToCommand)) {
         return false;
      } else {
         LineToCommand that = (LineToCommand)other;
         // Float.compare rather than == makes NaN equal to itself and tells 0.0f from -0.0f,
         // matching Float.hashCode so equal segments always hash alike.
         if (Float.compare(this.x, that.x) != 0) {
            return false;
         } else {
            return Float.compare(this.y, that.y) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Same 31-based fold as elsewhere; for example x 0 and y 0 give 0 * 31 + 0 = 0.
      return Float.hashCode(this.x) * 31 + Float.hashCode(this.y);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("LineTo(x=").append(this.x).append(", y=");
      return AudioFormatUtils.appendFloat(builder, this.y, ')');
   }

}
