/*
 * Item-click handler that dismisses its dialog and then reports the clicked position to an
 * IntListener, so the listener runs after the dialog is gone.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final Dialog dialog;
    public final IntListener listener;

    public DialogItemClickListener(Dialog dialog, IntListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        this.dialog.dismiss();
        this.listener.notifyIndex(pos);
    }
}
