package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.evvelin.xcertplay.DiPlayActivity;

import java.util.List;

/**
 * Save button of the security dialog: the draft choice becomes the security, and labelHolder
 * takes its label. An open network has no passphrase, so the passphrase field is cleared and
 * disabled for it (an empty passphrase is what confirms OPEN).
 */
public final class SecurityApplyListener implements DialogInterface.OnClickListener {
    public final ValueHolder security;
    public final ValueHolder draft;
    public final EditText passphrase;
    public final List labels;
    public final List values;
    public final DiPlayActivity activity;
    public final ValueHolder labelHolder;

    public SecurityApplyListener(ValueHolder security, ValueHolder draft, EditText passphrase, List labels, List values, DiPlayActivity activity, ValueHolder labelHolder) {
        this.security = security;
        this.draft = draft;
        this.passphrase = passphrase;
        this.labels = labels;
        this.values = values;
        this.activity = activity;
        this.labelHolder = labelHolder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object chosen = this.draft.value;
        this.security.value = chosen;
        int index = this.values.indexOf(chosen);
        if (index >= 0) {
            this.labelHolder.value = this.labels.get(index);
        }
        boolean open = chosen == CarPlayDisplay.OPEN;
        if (open) {
            this.passphrase.setText("");
        }
        this.passphrase.setEnabled(!open);
    }
}
