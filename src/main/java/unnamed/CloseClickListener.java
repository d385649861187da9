package unnamed;

import android.app.Dialog;
import android.view.View;

/** Closes its dialog; kind 0 is an audio port dialog's close button, 1 a key config dialog's close and cancel. */
public final class CloseClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public CloseClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        try {
            this.dialog.dismiss();
        } catch (Exception e) {
            AppLog.error("SettingMainFragment", "dialog dismiss fail (kind " + this.kind + "): " + e);
        }
    }
}
