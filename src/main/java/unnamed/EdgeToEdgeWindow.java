/*
 * Window bar controller whose edge-to-edge switch changes window flags and bit 16 of the parent
 * controller's flags.
 */
package unnamed;

import android.view.Window;

public final class EdgeToEdgeWindow extends Api30BarController {
    public EdgeToEdgeWindow(Window window, FragmentCallback fragmentCallback, int flags) {
        super(window, fragmentCallback, flags);
    }

    @Override
    public final void setEdgeToEdge(boolean value) {
        if (value) {
            // clear FLAG_TRANSLUCENT_NAVIGATION, set FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            Window window = this.window;
            window.clearFlags(134217728);
            window.addFlags(Integer.MIN_VALUE);
            // Enabling sets bit 16 after changing the window flags. Disabling clears only bit 16
            // and leaves the window flags as they are.
            enableFlag(16);
            return;
        }
        disableFlag(16);
    }
}
