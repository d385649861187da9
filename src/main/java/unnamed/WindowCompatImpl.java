package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

/**
 * Status bar appearance through the window insets controller (API 30 and later).
 */
public final class WindowCompatImpl {
    public static void applyApi30(Window window, boolean lightStatusBar) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            controller.setSystemBarsAppearance(lightStatusBar ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        }
    }

    // From API 35 the status bar is drawn over the content, so no contrast scrim is added.
    public static void applyApi35(Window window, boolean lightStatusBar) {
        window.setStatusBarContrastEnforced(false);
        applyApi30(window, lightStatusBar);
    }
}
