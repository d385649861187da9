/*
 * Wires the input dialog's buttons once the AlertDialog is shown, because getButton only returns
 * the buttons after the dialog has been created. Both listeners are set as View.OnClickListener on
 * the buttons themselves. This replaces the dialog's built-in handling, so the positive button no
 * longer closes the dialog on its own. DialogConfirmClickListener receives everything it needs to
 * validate input, show errors and dismiss.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.evvelin.xcertplay.DiPlayActivity;

public final class InputDialogShowListener implements DialogInterface.OnShowListener {
    public final ValueHolder callback;
    public final DiPlayActivity activity;
    public final AlertDialog dialog;
    public final TextView errorView;
    public final Callback2 owner;
    public final EditText nameInput;
    public final EditText valueInput;
    public final boolean validate;

    public InputDialogShowListener(Callback2 owner, ValueHolder callback, AlertDialog dialog, EditText nameInput, EditText valueInput, TextView errorView, DiPlayActivity activity, boolean validate) {
        this.dialog = dialog;
        this.nameInput = nameInput;
        this.valueInput = valueInput;
        this.activity = activity;
        this.validate = validate;
        this.errorView = errorView;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Window window = this.dialog.getWindow();
        if (window != null) {
            // 16 is SOFT_INPUT_ADJUST_RESIZE, so the window shrinks to stay visible above the soft
            // keyboard.
            window.setSoftInputMode(16);
        }
        // -3 is the neutral button and -1 is the positive button.
        this.dialog.getButton(-3).setOnClickListener(new DiPlayDialogListener(this.nameInput, this.valueInput, this.activity, 7));
        this.dialog.getButton(-1).setOnClickListener(new DialogConfirmClickListener(this.owner, this.callback, this.dialog, this.valueInput, this.nameInput, this.errorView, this.activity, this.validate));
    }
}
