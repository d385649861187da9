/*
 * Dispatches clicks for the log viewer's buttons by action number: 0 dismisses the dialog, 1 and 2
 * open single-choice pickers for log source and level, 3 toggles capture, 4 stops and clears, and
 * any other value saves the shown text to a file. All state lives in the CastDeviceController
 * passed in; its activity supplies the Context, and its views and dialogs are read and updated
 * here.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbetia.app.R;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class LogViewClickHandler implements View.OnClickListener {
    public final int action;
    public final CastDeviceController dialog;

    public LogViewClickHandler(CastDeviceController castDeviceController, int action) {
        this.action = action;
        this.dialog = castDeviceController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        CastDeviceController logViewDialog = this.dialog;
        switch (i) {
            case 0:
                logViewDialog.dismiss();
                return;
            case 1:
                Context context = logViewDialog.activity;
                String appSource = context.getString(R.string.log_source_app);
                String systemSource = context.getString(R.string.log_source_system);
                String[] sources = new String[]{appSource, systemSource};
                Dialog dialog = logViewDialog.sourceDialog;
                // A new picker is built only when none is showing, so repeated taps don't stack
                // dialogs; each build preselects the current sourceIndex.
                if (dialog == null || !dialog.isShowing()) {
                    // LogSourceChoiceListener receives the same labels array used for the items.
                    AlertDialog.Builder cancelable = new AlertDialog.Builder(context).setTitle(context.getString(R.string.log_source_title)).setSingleChoiceItems(sources, logViewDialog.sourceIndex, new LogSourceChoiceListener(logViewDialog, sources)).setCancelable(true);
                    logViewDialog.sourceDialog = cancelable.create();
                    logViewDialog.sourceDialog.show();
                    return;
                }
                return;
            case 2:
                Context context2 = logViewDialog.activity;
                Dialog dialog2 = logViewDialog.levelDialog;
                // As with the source picker, a level dialog that is still showing is left as is
                // and no second one opens.
                if (dialog2 == null || !dialog2.isShowing()) {
                    // The current levelIndex is preselected from CastDeviceController.LEVEL_NAMES.
                    AlertDialog.Builder cancelable2 = new AlertDialog.Builder(context2).setTitle(context2.getString(R.string.log_level_title)).setSingleChoiceItems(CastDeviceController.LEVEL_NAMES, logViewDialog.levelIndex, new LogLevelChoiceListener(logViewDialog)).setCancelable(true);
                    logViewDialog.levelDialog = cancelable2.create();
                    logViewDialog.levelDialog.show();
                    return;
                }
                return;
            case 3:
                logViewDialog.toggleCapture();
                return;
            case 4:
                // Capture is stopped first, then the shared recent-lines buffer is cleared while
                // holding AppLog.LOCK.
                logViewDialog.stopDump();
                synchronized (AppLog.LOCK) {
                    AppLog.recentLines.clear();
                }
                // Each view is null-checked, so a missing one is skipped rather than throwing.
                TextView textView = logViewDialog.contentView;
                if (textView != null) {
                    textView.setText("");
                }
                TextView textView2 = logViewDialog.stateView;
                if (textView2 != null) {
                    textView2.setText(logViewDialog.activity.getString(R.string.log_state_stopped));
                }
                // The stop button is reset to an enabled start button with white text (-1 as a
                // colour int) on the primary background.
                TextView textView3 = logViewDialog.stopButton;
                if (textView3 != null) {
                    textView3.setText(logViewDialog.activity.getString(R.string.log_btn_start));
                    logViewDialog.stopButton.setBackgroundResource(R.drawable.bg_btn_primary);
                    logViewDialog.stopButton.setTextColor(-1);
                    logViewDialog.stopButton.setEnabled(true);
                }
                // Index 1 is the second label, the system source; only then does a new thread run
                // MultiTaskRunnable2(6).
                if (logViewDialog.sourceIndex == 1) {
                    new Thread(new MultiTaskRunnable2(6)).start();
                    return;
                }
                return;
            default:
                Context context3 = logViewDialog.activity;
                try {
                    // The shared external storage root is tried first, with the app's external
                    // files dir as fallback when the root doesn't exist; a null result or any
                    // exception ends in the failure toast.
                    File externalStorageDirectory = Environment.getExternalStorageDirectory();
                    if (!externalStorageDirectory.exists()) {
                        externalStorageDirectory = context3.getExternalFilesDir(null);
                    }
                    if (externalStorageDirectory == null) {
                        Toast.makeText(context3, context3.getString(R.string.log_save_fail), 0).show();
                        return;
                    }
                    // The name is CarlifeLog_ followed by the current time as yyyyMMdd_HHmmss in
                    // the default locale, then .log.
                    File file = new File(externalStorageDirectory, "CarlifeLog_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".log");
                    FileWriter fileWriter = new FileWriter(file);
                    try {
                        TextView textView4 = logViewDialog.contentView;
                        if (textView4 != null) {
                            // The text shown in contentView is saved, not the log buffer; with no
                            // view the file is created empty.
                            fileWriter.write(textView4.getText().toString());
                        } else {
                            fileWriter.write("");
                        }
                        fileWriter.flush();
                    } finally {
                        // The writer is closed in finally even when a write fails; that exception
                        // then reaches the outer catch and shows the failure toast.
                        IoUtils.closeQuietly(fileWriter);
                    }
                    // The long toast (duration 1) shows the full path; the failure toasts use the
                    // short duration 0.
                    Toast.makeText(context3, context3.getString(R.string.log_saved_toast) + file.getAbsolutePath(), 1).show();
                    return;
                } catch (Exception e) {
                    AppLog.error("LogViewDialog", "save log fail: " + e);
                    Toast.makeText(context3, context3.getString(R.string.log_save_fail), 0).show();
                    return;
                }
        }
    }
}
