package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Window insets as the app's listeners see them: a wrapper of the platform insets whose queries
 * go through impl, which takes the compat type masks.
 */
public final class Logging {
    public final WindowInsetsImplBase impl;

    public Logging(WindowInsets insets) {
        this.impl = new WindowInsetsImpl30(this, insets);
    }

    /** Wraps the platform insets; with a view, impl learns the root view they were dispatched to. */
    public static Logging create(WindowInsets insets, View view) {
        insets.getClass();
        Logging logging = new Logging(insets);
        if (view != null && view.isAttachedToWindow()) {
            logging.impl.setRootView(view.getRootView());
        }
        return logging;
    }

    /** The platform insets this wraps. */
    public final WindowInsets toWindowInsets() {
        return impl.platformInsets;
    }
}
