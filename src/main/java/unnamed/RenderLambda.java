/*
 * Replays a captured render call when invoked with a composer. Each constructor fixes the variant
 * and the argument types, and both branches set the low bit of the stored changed flags before
 * passing them on.
 */
package unnamed;

/**
 * Two composable calls behind one BinaryFunction; variant, fixed by the constructor, picks the call
 * and the types of first and second.
 */
public final class RenderLambda implements BinaryFunction {
   public final int variant;
   public final Object first;
   public final Object second;
   public final boolean flag;
   public final int changedFlags;

   /**
    * Variant 0 stores a Condition and a ValueProvider3, which UiUtils.renderInteractive receives
    * with flag third.
    */
   public RenderLambda(Condition first, ValueProvider3 second, boolean flag, int changedFlags) {
      this.variant = 0;
      this.first = first;
      this.second = second;
      this.flag = flag;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      int changedFlags = this.changedFlags;
      Object second = this.second;
      Object first = this.first;
      boolean flag = this.flag;
      switch(variant) {
      case 0: {
         Condition shape = (Condition)first;
         ValueProvider3 content = (ValueProvider3)second;
         BitWriter handle = (BitWriter)composer;
         // The stored changed bits get their low bit set, then ComposeFlags.updateChanged rewrites
         // them for the call. The changed argument passed to invoke is not read.
         UiUtils.renderInteractive(shape, content, flag, handle, ComposeFlags.updateChanged(changedFlags | 1));
         return unit;
      }
      // Any variant other than 0 takes this branch, and only the second constructor sets one.
      default: {
         TextDirection anchor = (TextDirection)first;
         TextStyleSource style = (TextStyleSource)second;
         BitWriter handle = (BitWriter)composer;
         AnchorTextRenderer.render(flag, anchor, style, handle, ComposeFlags.updateChanged(changedFlags | 1));
         return unit;
      }
      }
   }

   /**
    * Variant 1 stores a TextDirection and a TextStyleSource, which AnchorTextRenderer.render
    * receives with flag first.
    */
   public RenderLambda(boolean flag, TextDirection first, TextStyleSource second, int changedFlags) {
      this.variant = 1;
      this.flag = flag;
      this.first = first;
      this.second = second;
      this.changedFlags = changedFlags;
   }
}
