package unnamed;

import android.content.DialogInterface;

/**
 * Single-choice listener of two pickers: the log view's level picker (dialog set) and a debug
 * setting's value picker (fragment and row set). The choice is applied and the picker closed.
 */
public final class LogLevelChoiceListener implements DialogInterface.OnClickListener {
    public final CastDeviceController dialog;
    public final DebugConfigFragment fragment;
    public final RowHolder row;

    public LogLevelChoiceListener(CastDeviceController dialog) {
        this.dialog = dialog;
        this.fragment = null;
        this.row = null;
    }

    public LogLevelChoiceListener(DebugConfigFragment fragment, RowHolder row) {
        this.dialog = null;
        this.fragment = fragment;
        this.row = row;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.row != null) {
            DebugConfigFragment.applyOption(this.row, which);
            dialogInterface.dismiss();
            return;
        }
        CastDeviceController logViewDialog = this.dialog;
        if (which >= 0 && which < CastDeviceController.LEVELS.length) {
            logViewDialog.levelIndex = which;
            if (logViewDialog.levelButton != null) {
                logViewDialog.levelButton.setText(CastDeviceController.LEVEL_NAMES[which]);
            }
            // A running capture is restarted so the new level applies from the first line.
            if (logViewDialog.capturing) {
                logViewDialog.refresh();
            }
        }
        dialogInterface.dismiss();
    }
}
