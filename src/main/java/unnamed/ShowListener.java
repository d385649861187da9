package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.evvelin.xcertplay.DiPlayActivity;

/**
 * Wires Save of the ambient light dialog once it shows, so the dialog can stay open while the
 * new settings are checked (ClickHandler kind 0).
 */
public final class ShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final ValueHolder holder;
    public final DiPlayActivity activity;

    public ShowListener(AlertDialog dialog, ValueHolder holder, DiPlayActivity activity) {
        this.dialog = dialog;
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        android.widget.Button save = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        save.setOnClickListener(new ClickHandler(holder, save, activity, dialog, 0));
    }
}
