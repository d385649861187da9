package unnamed;

import android.content.DialogInterface;

import com.evvelin.xcertplay.DiPlayActivity;
import com.ralbetia.app.R;

import java.util.List;

/**
 * Save of a connection setting's choice dialog: the choice becomes the setting's selection, its
 * row shows the new item and the callback gets the index; with applyOnSave and a running session
 * the session is restarted so the choice takes effect.
 */
public final class ConnectClickListener implements DialogInterface.OnClickListener {
    public final MutableInt selected;
    public final MutableInt selection;
    public final UnaryFunction callback;
    public final BaselineTextView row;
    public final String title;
    public final List items;
    public final boolean applyOnSave;
    public final DiPlayActivity activity;

    public ConnectClickListener(MutableInt selected, MutableInt selection, UnaryFunction callback, BaselineTextView row,
            String title, List items, boolean applyOnSave, DiPlayActivity activity) {
        this.selected = selected;
        this.selection = selection;
        this.callback = callback;
        this.row = row;
        this.title = title;
        this.items = items;
        this.applyOnSave = applyOnSave;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int index = selected.value;
        if (index < 0 || index >= items.size()) {
            return;
        }
        selection.value = index;
        if (row != null) {
            row.setText(activity.getString(R.string.contrib_audio_home_choice_summary, title, items.get(index)));
        }
        callback.invoke(index);
        if (applyOnSave && CarPlaySession.INSTANCE.hasSession()) {
            activity.reconnect(ConnectionHistory.wasLastWireless(activity));
        }
    }
}
