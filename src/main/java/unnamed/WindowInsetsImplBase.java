package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** The queries of a Logging insets wrapper over the platform insets; type masks are the compat ones. */
public abstract class WindowInsetsImplBase {
    public final Logging compat;
    public final WindowInsets platformInsets;

    public WindowInsetsImplBase(Logging compat, WindowInsets insets) {
        this.compat = compat;
        this.platformInsets = insets;
    }

    public abstract InsetsValue getInsets(int typeMask);

    public abstract InsetsValue getInsetsIgnoringVisibility(int typeMask);

    public abstract boolean isVisible(int typeMask);

    public void setRootView(View rootView) {
    }
}
