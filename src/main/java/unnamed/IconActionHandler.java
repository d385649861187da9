/*
 * Callback that, when invoked with a composer and a changed-flags value, has the stored
 * VehicleDisplayHelper paint the stored Icon.
 */
package unnamed;

import android.graphics.drawable.Icon;

public final class IconActionHandler implements Function2, BinaryFunction {
   public final VehicleDisplayHelper helper;
   public final Icon icon;
   public final int mode;

   public IconActionHandler(VehicleDisplayHelper helper, Icon icon, int unused, int mode) {
      this.mode = mode;
      this.helper = helper;
      this.icon = icon;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      Icon icon = this.icon;
      VehicleDisplayHelper helper = this.helper;
      // The first argument must be a BitWriter, otherwise the cast throws ClassCastException.
      BitWriter composer = (BitWriter)composerArg;
      ((Integer)changedArg).intValue();
      switch (mode) {
         case 0:
            // Flags passed to paintIcon come from ComposeFlags.updateChanged(49), not from
            // changedArg.
            helper.paintIcon(icon, composer, ComposeFlags.updateChanged(49));
            return unit;
         default:
            helper.paintIcon(icon, composer, ComposeFlags.updateChanged(49));
            return unit;
      }
   }
}
