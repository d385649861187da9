/*
 * Colours a window's status and navigation bars and sets the bar icon appearance through a
 * controller chosen by Android API level.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class SystemBarsStyler implements WindowStyler {
    @Override // unnamed.WindowStyler
    public void apply(ColorScheme statusBar, ColorScheme navigationBar, Window window, View view, boolean isDark, boolean isNavigationDark) {
        statusBar.getClass();
        navigationBar.getClass();
        window.getClass();
        view.getClass();
        // The light status bar flag is cleared first, and the controller call at the end then sets
        // the final icon appearance.
        AndroidUtils.setLightStatusBar(window, false);
        // The status bar takes statusBar's dark or light colour by isDark, while the navigation
        // bar takes navigationBar's dark colour in both cases.
        window.setStatusBarColor(isDark ? statusBar.darkColor : statusBar.lightColor);
        window.setNavigationBarColor(navigationBar.darkColor);
        FragmentCallback fragmentCallback = new FragmentCallback(view);
        // API 35 and up, 30–34, and 26–29 each get their own controller, and below 26
        // Api30BarController is used with argument 0; light bars are requested only when isDark is
        // false.
        int sdkInt = Build.VERSION.SDK_INT;
        (sdkInt >= 35 ? new Api35BarController(window, fragmentCallback, 1)
                : sdkInt >= 30 ? new Api30BarController(window, fragmentCallback, 1)
                : sdkInt >= 26 ? new EdgeToEdgeWindow(window, fragmentCallback, 0)
                : new Api30BarController(window, fragmentCallback, 0)).setLightBars(!isDark);
    }
}
