/*
 * Adds only constructors, optionally passing a Logging to the base class.
 */
package unnamed;

public class ViewStateHolder extends ViewStateHolderBase {
   public ViewStateHolder() {
   }

   public ViewStateHolder(Logging logging) {
      super(logging);
   }
}
