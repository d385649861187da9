/*
 * Callback that styles a window and its root view when the color scheme changes, optionally
 * animated.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public interface WindowStyler {
    void apply(ColorScheme colorScheme, ColorScheme previousColorScheme, Window window, View rootView, boolean isNavigationBarVisible, boolean animate);
}
