package unnamed;

import android.view.View;

/** Told the window insets dispatched to a view; returns the insets to pass on. */
public interface InsetsListener {
    Logging onApplyWindowInsets(View view, Logging insets);
}
