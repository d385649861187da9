package unnamed;

import android.content.Context;
import android.content.res.Configuration;

/** Night mode of a context, and the separator entry of the text context menu. */
public final class NightModeChecker {
    /** Stands for a separator line between groups of menu items; compared by identity. */
    public static final Object DIVIDER = new Object() {
        @Override
        public String toString() {
            return "TextContextMenuSeparator";
        }
    };

    private NightModeChecker() {
    }

    /** Whether the context's configuration is in night mode. */
    public static boolean isNightMode(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
