package unnamed;

import android.view.Window;

/** The API 35 controller: edge-to-edge is always on there, so only the bar appearance changes. */
public final class Api35BarController extends Api30BarController {
    public Api35BarController(Window window, FragmentCallback keyboard, int mode) {
        super(window, keyboard, mode);
    }

    @Override
    public final void setEdgeToEdge(boolean value) {
        // Apps targeting API 35 are laid out edge-to-edge by the platform.
        this.window.setDecorFitsSystemWindows(false);
    }
}
