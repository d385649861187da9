package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

/** Calls on the platform insets builder, kept apart so they load only on API 30 and up. */
public final class f03 {
    public static void q(WindowInsets.Builder builder, int types, Insets insets) {
        builder.setInsets(types, insets);
    }
}
