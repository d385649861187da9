/*
 * Makes the window's status and navigation bars transparent and lets the window draw behind them.
 * It then passes the theme and window-fitting flags to a bar controller chosen by SDK level.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Selects a platform-specific edge-to-edge window controller.
 */
public final class EdgeToEdgeStyler implements WindowStyler {

  @Override
  public void apply(
    ColorScheme lightColorScheme,
    ColorScheme darkColorScheme,
    Window window,
    View uiRoot,
    boolean isDarkTheme,
    boolean isDecorFitsSystemWindows
  ) {
    SystemBarController api30Controller;
    // The bars are reset to non-light and transparent first, so the controller below sets the
    // final bar appearance.
    AndroidUtils.setLightStatusBar(window, false);
    window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
    window.setNavigationBarColor(android.graphics.Color.TRANSPARENT);
    WindowUtil.clearTranslucentFlags(window);
    WindowUtil.enableDrawsSystemBarBackgrounds(window);
    FragmentCallback fragmentCallback2 = new FragmentCallback(uiRoot);
    int n = Build.VERSION.SDK_INT;
    // The tiers are 35 and up, 30 (R) to 34, and 26 (O) to 29; below 26 it falls back to
    // Api30BarController with 0 in place of 1.
    if (n >= 35) {
      api30Controller = new Api35BarController(
        window,
        fragmentCallback2,
        1
      );
    } else if (n >= Build.VERSION_CODES.R) {
      api30Controller = new Api30BarController(
        window,
        fragmentCallback2,
        1
      );
    } else if (n >= Build.VERSION_CODES.O) {
      api30Controller = new EdgeToEdgeWindow(
        window,
        fragmentCallback2,
        0
      );
    } else {
      api30Controller = new Api30BarController(
        window,
        fragmentCallback2,
        0
      );
    }
    // Both flags are inverted: a dark theme with decor fitting system windows passes false to both
    // calls.
    api30Controller.setAppearanceLight(!isDarkTheme);
    api30Controller.setEdgeToEdge(!isDecorFitsSystemWindows);
  }
}
