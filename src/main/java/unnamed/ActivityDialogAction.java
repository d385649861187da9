package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.evvelin.xcertplay.DiPlayActivity;

/**
 * Dialog buttons of the activity, by kind: 2 lets the user choose where to save the diagnostic
 * report (the activity gets the chosen uri with [REQUEST_SAVE_REPORT]); 9 closes the permission
 * help and refreshes the permission views.
 */
public final class ActivityDialogAction implements DialogInterface.OnClickListener {
    public static final int REQUEST_SAVE_REPORT = 4101;
    public final int kind;
    public final DiPlayActivity activity;

    public ActivityDialogAction(int kind, DiPlayActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (kind == 2) {
            Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TITLE, "diplay-diagnostic.txt");
            activity.startActivityForResult(intent, REQUEST_SAVE_REPORT);
            return;
        }
        activity.refreshPermissionViews();
    }
}
