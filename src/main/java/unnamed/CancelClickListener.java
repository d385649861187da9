package unnamed;

import android.content.DialogInterface;

/** Negative button of a dialog: closes it. */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
