package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The theme float icon: an icon inside a container view, shown while "theme_float_enabled" is set
 * and placed at the position saved under "theme_float_x"/"theme_float_y". Built with a kind
 * instead (kind 1), it is the listener list a bandwidth estimator reports to.
 */
public final class FloatingWindow {
    private static FloatingWindow instance;
    public ImageView icon;
    public ViewGroup container;
    public final int kind;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public FloatingWindow(int kind, byte unused) {
        this.kind = kind;
    }

    public static synchronized FloatingWindow instance() {
        if (instance == null) {
            instance = new FloatingWindow(0, (byte) 0);
        }
        return instance;
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void savePosition(int x, int y) {
        try {
            Prefs.getInstance().putInt(x, "theme_float_x");
            Prefs.getInstance().putInt(y, "theme_float_y");
        } catch (Throwable e) {
            AppLog.error("ThemeFloatView", "save position fail: " + e);
        }
    }

    /** Shows or hides the icon by the setting; a shown icon is placed again. */
    public final void refresh() {
        ImageView view = this.icon;
        if (view == null) {
            return;
        }
        boolean enabled = false;
        try {
            enabled = Prefs.getDefault().getBoolean("theme_float_enabled", false);
        } catch (Throwable ignored) {
        }
        view.setVisibility(enabled ? View.VISIBLE : View.GONE);
        if (enabled) {
            view.post(new IconPositionTask(this, 1));
        }
    }
}
