/*
 * Opens a single-choice dialog over items when its view is clicked. The choice listener and the
 * positive button get a copy of selection rather than the original, and the cancel button has no
 * listener. The positive button hands both the copy and the original to ConnectClickListener
 * together with the callback, settings, title and applyOnSave. Its label asks to apply and
 * reconnect only when a connect was requested and a CarPlay session exists; otherwise it reads
 * save.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.evvelin.xcertplay.DiPlayActivity;
import com.ralbetia.app.R;

import java.util.List;

public final class
        ConnectDialogClickListener
implements View.OnClickListener {

    public final MutableInt selection;
    public final DiPlayActivity activity;
    public final String title;
    public final List items;
    public final boolean connectRequested;
    public final UnaryFunction callback;
    public final BaselineTextView settings;
    public final boolean applyOnSave;

    public ConnectDialogClickListener(MutableInt selection, DiPlayActivity activity, String title, List items, boolean connectRequested, UnaryFunction callback, BaselineTextView settings, boolean applyOnSave) {
        this.selection = selection;
        this.activity = activity;
        this.title = title;
        this.items = items;
        this.connectRequested = connectRequested;
        this.callback = callback;
        this.settings = settings;
        this.applyOnSave = applyOnSave;
    }

    @Override
    public final void onClick(View view) {
        // Working copy of the current choice, separate from selection.
        MutableInt selected = new MutableInt();
        selected.value = this.selection.value;
        DiPlayActivity diPlayActivity = this.activity;
        AlertDialog.Builder builder = DialogBuilders.create(diPlayActivity);
        int current = this.selection.value;
        List list = this.items;
        ChoiceListener2 choiceListener = new ChoiceListener2(selected, 1);


        String dialogTitle = this.title;


        // items must hold Strings, because they are copied into a String array for the choice
        // list. The current selection value marks the preselected row.
        builder.setTitle(dialogTitle).setSingleChoiceItems((CharSequence[]) list.toArray(new String[0]),
                current, choiceListener).setPositiveButton(diPlayActivity.getString(this.connectRequested && CarPlaySession.INSTANCE.hasSession()
                ? R.string.apply_and_reconnect
                : R.string.save),
                new ConnectClickListener(selected, this.selection, this.callback, this.settings
                        , dialogTitle, list, this.applyOnSave, diPlayActivity)).setNegativeButton(diPlayActivity.getString(R.string.cancel), null).show();
    }
}
