package unnamed;

import android.view.WindowInsets;

/** A window's insets, wrapping the platform WindowInsets. */
public final class qb4 {
    public final WindowInsets a;

    public qb4(WindowInsets insets) {
        this.a = insets;
    }
}
