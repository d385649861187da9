package unnamed;

public final class ThresholdCheck implements ValueProvider3 {
   public final int kind;
   public final ThresholdSource other;

   public ThresholdCheck(ThresholdSource source, int kind) {
      this.kind = kind;
      this.other = source;
   }

   @Override
   public final Object provide() {
      int kind = this.kind;
      ThresholdSource source = this.other;
      // Kind 0 is true when first is below second. Every other kind is true when first is
      // positive.
      switch (kind) {
      case 0:
         return source.first.floatValue() < source.second.floatValue();
      default:
         return source.first.floatValue() > 0.0F;
      }
   }
}
