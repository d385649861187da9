/*
 * Validates a two-field dialog when its confirm button is clicked. Name and PIN are read and
 * passed to the activity's validateInput; a returned error is shown in the error view and the
 * dialog stays open. On success the keyboard is hidden, the dialog dismissed and only then is the
 * callback given the name, PIN and chosen display mode.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvelin.xcertplay.DiPlayActivity;

public final class DialogConfirmClickListener implements View.OnClickListener {
    public final boolean trimInput;
    public final EditText firstInput;
    public final EditText secondInput;
    public final DiPlayActivity activity;
    public final TextView errorView;
    public final ValueHolder modeHolder;
    public final AlertDialog dialog;
    public final Callback2 callback;

    public DialogConfirmClickListener(Callback2 callback, ValueHolder modeHolder, AlertDialog dialog, EditText firstInput, EditText secondInput, TextView errorView, DiPlayActivity activity, boolean trimInput) {
        this.trimInput = trimInput;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.activity = activity;
        this.errorView = errorView;
        this.modeHolder = modeHolder;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        EditText inputName = this.firstInput;
        // When trimInput is true the name is used exactly as typed; when false it is trimmed with
        // StringSearch.trim first.
        String name = (this.trimInput ? inputName.getText() : StringSearch.trim(inputName.getText().toString())).toString();
        EditText inputPin = this.secondInput;
        String pin = inputPin.getText().toString();
        DiPlayActivity activity = this.activity;
        String error = activity.validateInput(name, pin);
        if (error != null) {
            this.errorView.setText(error);
            return;
        }
        // An empty PIN always selects OPEN; otherwise the mode currently stored in modeHolder is
        // used.
        CarPlayDisplay confirmedFamily = pin.length() == 0 ? CarPlayDisplay.OPEN : (CarPlayDisplay) this.modeHolder.value;
        DiPlayActivity.hideKeyboard(inputPin, inputName, activity);
        this.dialog.dismiss();
        this.callback.invoke(name, pin, confirmedFamily);
    }
}
