/*
 * Menu click handler that fires a RemoteAction's PendingIntent. On API 34 and up it sends with
 * options built from ActivityOptions.makeBasic, and it logs a cancelled intent instead of failing.
 * On older releases a cancellation is rethrown unchecked. Each path that returns reports the click
 * as handled.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;

public final class RemoteActionClickListener implements MenuItem.OnMenuItemClickListener {
    public final RemoteAction action;

    public RemoteActionClickListener(RemoteAction action) {
        this.action = action;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        PendingIntent pendingIntent;
        pendingIntent = action.getActionIntent();
        if (Build.VERSION.SDK_INT >= 34) {
            try {
                pendingIntent.send(rx2.b(ActivityOptions.makeBasic()).toBundle());
                return true;
            } catch (PendingIntent.CanceledException canceledexception) {
                Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + canceledexception);
                return true;
            }
        }
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException canceledexception) {
            // sneakyThrow never returns; the outer throw only lets this line end the method for
            // Java's flow checks.
            throw sneakyThrow(canceledexception);
        }
        return true;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
