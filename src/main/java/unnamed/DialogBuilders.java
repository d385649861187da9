package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Dialog builders in the context's theme.
 */
public final class DialogBuilders {
    private DialogBuilders() {
    }

    public static AlertDialog.Builder create(Context context) {
        return new AlertDialog.Builder(context);
    }
}
