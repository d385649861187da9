package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.evvelin.xcertplay.DiPlayActivity;

/**
 * The automatic cluster map setup dialog: once shown, its "check and enable" button checks usage
 * access (DiPlayDialogListener kind 6) and keeps the dialog open while access is still missing.
 */
public final class ClusterSetupShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final DiPlayActivity activity;
    public final TextView statusView;

    public ClusterSetupShowListener(AlertDialog dialog, DiPlayActivity activity, TextView statusView) {
        this.dialog = dialog;
        this.activity = activity;
        this.statusView = statusView;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        this.dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new DiPlayDialogListener(this.activity, this.dialog, this.statusView, 6));
    }
}
