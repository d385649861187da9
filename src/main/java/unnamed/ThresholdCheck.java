/*
 * Gives a boxed Boolean from a `ValuePair` of numbers. Kind 0 tests whether first is less than
 * second as floats; any other kind tests whether first is above 0. A non-Number member fails the
 * cast.
 */
package unnamed;

public final class ThresholdCheck implements ValueProvider3 {
   public final int kind;
   public final ValuePair other;

   public ThresholdCheck(ValuePair source, int kind) {
      this.kind = kind;
      this.other = source;
   }

   @Override
   public final Object provide() {
      int kind = this.kind;
      ValuePair source = this.other;
      switch (kind) {
      case 0:
         return ((Number) source.first).floatValue() < ((Number) source.second).floatValue();
      default:
         return ((Number) source.first).floatValue() > 0.0F;
      }
   }
}
