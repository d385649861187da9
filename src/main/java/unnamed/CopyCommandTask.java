/*
 * Runs one of three actions on the stored command string when provide is called, chosen by mode,
 * and always returns Unit.INSTANCE. Modes 0 and 1 put the command on the system clipboard under
 * different clip labels and show the same confirmation through the activity. Any other mode opens
 * a dialog with a single-line editable field prefilled with the command; its save button hands the
 * field to a SecurityChoiceListener built around an ActivityCallback.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.EditText;
import android.widget.TextView;

import com.evvelin.xcertplay.DiPlayActivity;
import com.ralbetia.app.R;

public final class CopyCommandTask implements ValueProvider3 {
    public final int mode;
    public final DiPlayActivity activity;
    public final String command;

    public CopyCommandTask(int i, DiPlayActivity diPlayActivity, String str) {
        this.mode = i;
        this.activity = diPlayActivity;
        this.command = str;
    }

    @Override
    public final Object provide() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        String command = this.command;
        DiPlayActivity activity = this.activity;
        switch (i) {
            default:
                String title = activity.getString(R.string.car_button_name);
                ActivityCallback callback = new ActivityCallback(15, activity);
                TextView editText = new EditText(AppUtilsKt.createThemedContext(activity));
                editText.setText(command);
                editText.setSingleLine();
                editText.setInputType(1);
                // Cancel passes a null listener, so it only dismisses the dialog.
                AppUtilsKt.createAlertDialogBuilder(activity).setTitle(title).setView(editText).setPositiveButton(activity.getString(R.string.save), new SecurityChoiceListener(callback, 2, editText)).setNegativeButton(activity.getString(R.string.cancel), null).show();
                break;
            case 0:
                // Here the clip label comes from a string resource, while mode 1 uses a fixed
                // literal label.
                activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.clipboard_usage_access), command));
                String clipboardMessage = activity.getString(R.string.copied_to_the_car_clipboard_run_the_command_on_your_comput);
                activity.showMessage(clipboardMessage);
                break;
            case 1:
                activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("DiPlay ADB Command", command));
                String adbMessage = activity.getString(R.string.copied_to_the_car_clipboard_run_the_command_on_your_comput);
                activity.showMessage(adbMessage);
                break;
        }
        return unit;
    }
}
