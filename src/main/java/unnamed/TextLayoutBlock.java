package unnamed;

/**
 * Modes 3 and 5 place directly. Mode 1 mirrors, and every other mode places relative.
 */
public final class TextLayoutBlock implements Function1 {
   public final int mode;
   public final LayoutNode placeable;

   public TextLayoutBlock(LayoutNode placeable, int mode) {
      this.mode = mode;
      this.placeable = placeable;
   }

   @Override
   public final Object invoke(Object obj) {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      LayoutNode placeable = this.placeable;
      DrawModifier scope = (DrawModifier) obj;
      switch (mode) {
         case 0:
            DrawModifier.placeRelative(scope, placeable, 0, 0);
            return unit;
         case 1:
            // A zero parent width falls back to x 0. For example, parent 300 and child 100 give x
            // 200.
            if (scope.layoutDirection() != LayoutDirection.Ltr && scope.parentWidth() != 0) {
               // mirrored x offset packed into the high 32 bits, y stays 0
               long offset = (long) (scope.parentWidth() - placeable.width) << 32;
               scope.prepare(placeable);
               placeable.placeAt(OffsetMath.plusInts(offset, placeable.apparentOffset), 0.0F, null);
            } else {
               scope.prepare(placeable);
               placeable.placeAt(OffsetMath.plusInts(0L, placeable.apparentOffset), 0.0F, null);
            }
            return unit;
         case 2:
            DrawModifier.placeRelative(scope, placeable, 0, 0);
            return unit;
         case 3:
            DrawModifier.placeDirect(scope, placeable, 0, 0);
            return unit;
         case 4:
            DrawModifier.placeRelative(scope, placeable, 0, 0);
            return unit;
         case 5:
            DrawModifier.placeDirect(scope, placeable, 0, 0);
            return unit;
         default:
            DrawModifier.placeRelative(scope, placeable, 0, 0);
            return unit;
      }
   }
}
