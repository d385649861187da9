package unnamed;

import android.content.DialogInterface;

/**
 * The log view's source picker: 0 the in-app buffer, 1 the system logcat. The button shows the
 * chosen label, and a running capture restarts on the new source.
 */
public final class LogSourceChoiceListener implements DialogInterface.OnClickListener {
    public final CastDeviceController dialog;
    public final String[] sources;

    public LogSourceChoiceListener(CastDeviceController dialog, String[] sources) {
        this.dialog = dialog;
        this.sources = sources;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CastDeviceController logViewDialog = this.dialog;
        if (which >= 0 && which < this.sources.length) {
            logViewDialog.sourceIndex = which;
            if (logViewDialog.sourceButton != null) {
                logViewDialog.sourceButton.setText(this.sources[which] + "  ▼");
            }
            if (logViewDialog.capturing) {
                logViewDialog.refresh();
            }
        }
        dialogInterface.dismiss();
    }
}
