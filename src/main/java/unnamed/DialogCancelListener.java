/*
 * Routes a dialog's cancel event to the activity, choosing the handler by action code.
 */
package unnamed;

import android.content.DialogInterface;

import com.evvelin.xcertplay.DiPlayActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int action;
    public final DiPlayActivity activity;

    public DialogCancelListener(int action, DiPlayActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int action = this.action;
        DiPlayActivity activity = this.activity;
        // Action 0 calls onCancelled, and every other value calls onDismissed.
        switch (action) {
            case 0:
                activity.onCancelled();
                break;
            default:
                activity.onDismissed();
                break;
        }
    }
}
