/*
 * Runs a fling through the ScrollController. The velocity becomes a directed offset, the fling
 * spec produces a result from it, and that result has its direction removed and is converted back
 * to a float.
 */
package unnamed;

public final class FlingAnimation implements FlingHandler {
   public final ScrollController controller;
   public final VelocitySpec flingSpec;

   public FlingAnimation(ScrollController controller, VelocitySpec flingSpec) {
      this.controller = controller;
      this.flingSpec = flingSpec;
   }

   @Override
   public final float performFling(float velocity) {
      float abs = Math.abs(velocity);
      ScrollController controller = this.controller;
      // A nonzero velocity with scrolling disabled aborts by throwing. A zero velocity goes on
      // even when scrolling is off.
      if (abs != 0.0F && !(Boolean)controller.scrollEnabled.provide()) {
         throw new FlingCancelledException("The fling animation was cancelled", 0);
      }
      long offset = controller.applyDirection(controller.toOffset(velocity));
      return controller.toFloat(controller.removeDirection(this.flingSpec.fling(2, offset)));
   }
}
