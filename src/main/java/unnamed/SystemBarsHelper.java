/*
 * Static wrappers that set system bar behaviour and light-appearance flags on a
 * WindowInsetsController.
 */
package unnamed;

import android.view.WindowInsetsController;

public abstract class SystemBarsHelper {
    public static void setSwipeBehavior(WindowInsetsController controller) {
        // Behaviour 2 is BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE.
        controller.setSystemBarsBehavior(2);
    }

    public static void clearAppearance(WindowInsetsController controller, int mask) {
        // Appearance 0 clears every flag in mask.
        controller.setSystemBarsAppearance(0, mask);
    }

    public static void setNavigationBarsAppearance(WindowInsetsController controller, int appearance) {
        // Mask 16 is APPEARANCE_LIGHT_NAVIGATION_BARS and 8 is APPEARANCE_LIGHT_STATUS_BARS, so
        // only that bar's light flag is set or cleared.
        controller.setSystemBarsAppearance(appearance, 16);
    }

    public static void setStatusBarsAppearance(WindowInsetsController controller, int appearance) {
        controller.setSystemBarsAppearance(appearance, 8);
    }
}
