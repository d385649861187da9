/*
 * Placement function that positions a stored Placeable in a PlacementScope by a mode fixed at
 * construction. Mode 1 mirrors the horizontal position when the direction is not left-to-right,
 * and every other mode places it at the origin through drawOffset or drawOffsetRtl.
 */
package unnamed;

public final class TextLayoutBlock implements Function1 {
   public final int mode;
   public final Placeable placeable;

   public TextLayoutBlock(Placeable placeable, int mode) {
      this.mode = mode;
      this.placeable = placeable;
   }

   @Override
   public final Object invoke(Object obj) {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      Placeable placeable = this.placeable;
      PlacementScope scope = (PlacementScope) obj;
      switch (mode) {
         case 0:
            PlacementScope.drawOffsetRtl(scope, placeable, 0, 0);
            return unit;
         case 1:
            // Mirroring needs a known width. With a measured width of 0 or a left-to-right
            // direction, only the placeable's own l offset is used.
            if (scope.direction() != LayoutDirection.Ltr && scope.measuredWidth() != 0) {
               // mirrored x offset packed into the high 32 bits, y stays 0
               long offset = (long) (scope.measuredWidth() - placeable.h) << 32;
               scope.applyPendingFlag(placeable);
               // For example, measuredWidth 300 and h 100 put 200 in the high half, and
               // OffsetMath.plusInts then adds l.
               placeable.j0(OffsetMath.plusInts(offset, placeable.l), 0.0F, null);
            } else {
               scope.applyPendingFlag(placeable);
               placeable.j0(OffsetMath.plusInts(0L, placeable.l), 0.0F, null);
            }
            return unit;
         case 2:
            PlacementScope.drawOffsetRtl(scope, placeable, 0, 0);
            return unit;
         case 3:
            PlacementScope.drawOffset(scope, placeable, 0, 0);
            return unit;
         case 4:
            PlacementScope.drawOffsetRtl(scope, placeable, 0, 0);
            return unit;
         case 5:
            PlacementScope.drawOffset(scope, placeable, 0, 0);
            return unit;
         default:
            PlacementScope.drawOffsetRtl(scope, placeable, 0, 0);
            return unit;
      }
   }
}
