/*
 * Function object that places a stored Placeable in a PlacementScope using a call chosen by a mode
 * fixed at construction, then returns Unit.
 */
package unnamed;

public final class DrawBlockAdapter extends LambdaBase implements Function1 {
   public final int mode;
   public final Placeable placeable;

   public DrawBlockAdapter(Placeable placeable, int mode) {
      super(1);
      this.mode = mode;
      this.placeable = placeable;
   }

   @Override
   public final Object invoke(Object scope) {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      Placeable placeable = this.placeable;
      // Modes 1 and 2 both use drawOffsetRtl; any value outside 0 to 2 goes to drawWithCallback
      // with DefaultLayerBlock.M.
      switch (mode) {
         case 0:
            PlacementScope.drawOffset((PlacementScope) scope, placeable, 0, 0);
            return unit;
         case 1:
            PlacementScope.drawOffsetRtl((PlacementScope) scope, placeable, 0, 0);
            return unit;
         case 2:
            PlacementScope.drawOffsetRtl((PlacementScope) scope, placeable, 0, 0);
            return unit;
         default:
            PlacementScope.drawWithCallback((PlacementScope) scope, placeable, DefaultLayerBlock.M);
            return unit;
      }
   }
}
