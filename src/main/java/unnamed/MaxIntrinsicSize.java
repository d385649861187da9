/*
 * Combines two intrinsic-size measurers so each query returns the larger of their two answers. For
 * example, minimum widths of 40 and 60 give 60. Both parts always receive the same arguments.
 * Equality treats the parts as an ordered pair, so swapping first and second gives an unequal
 * object unless the two parts are equal.
 */
package unnamed;

public final class MaxIntrinsicSize implements IntrinsicSize {
   public final IntrinsicSize first;
   public final IntrinsicSize second;

   public MaxIntrinsicSize(IntrinsicSize first, IntrinsicSize second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final int minIntrinsicWidth(DensityScale measurable) {
      // Both parts are measured on every call; there is no short-circuit.
      return Math.max(this.first.minIntrinsicWidth(measurable), this.second.minIntrinsicWidth(measurable));
   }

   @Override
   public final int minIntrinsicHeight(DensityScale measurable) {
      return Math.max(this.first.minIntrinsicHeight(measurable), this.second.minIntrinsicHeight(measurable));
   }

   @Override
   public final int maxIntrinsicWidth(DensityScale density, LayoutDirection constraints) {
      return Math.max(this.first.maxIntrinsicWidth(density, constraints), this.second.maxIntrinsicWidth(density, constraints));
   }

   @Override
   public final int maxIntrinsicHeight(DensityScale density, LayoutDirection constraints) {
      return Math.max(this.first.maxIntrinsicHeight(density, constraints), this.second.maxIntrinsicHeight(density, constraints));
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MaxIntrinsicSize)) {
         return false;
      } else {
         MaxIntrinsicSize size = (MaxIntrinsicSize)other;
         return ObjectEquality.equal(size.first, this.first) && ObjectEquality.equal(size.second, this.second);
      }
   }

   @Override
   public final int hashCode() {
      // The second part's hash is weighted by 31, so the order of the parts affects the result.
      return this.first.hashCode() + this.second.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "(" + this.first + " ∪ " + this.second + ")";
   }
}
