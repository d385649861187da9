package unnamed;

import android.app.RemoteAction;
import android.view.textclassifier.TextClassification;

import com.evvelin.xcertplay.DiPlayActivity;

/**
 * Merged callback. Kinds 7, 19 and 20 are the labels of text context menu items, called like a
 * composable with the composer and the changed flags: 7 an action entry's label, 19 a text
 * classification's label, 20 the title of one of its remote actions. Kind 16 is the tap on the
 * home screen's ADB features card: it opens the settings on the connection page, where the ADB
 * section shows the status and its actions.
 */
public final class ActionCallback implements gg1, Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ActionCallback(Object target, int kind) {
        this(target, kind, null);
    }

    public ActionCallback(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object f(Object composer, Object changed) {
        switch (this.kind) {
            case 7:
                return ((ActionMenuEntry) this.target).label;
            case 19: {
                CharSequence label = ((TextClassification) this.target).getLabel();
                return label != null ? label.toString() : "";
            }
            case 20:
                return ((RemoteAction) this.target).getTitle().toString();
            default:
                throw new IllegalStateException("ActionCallback kind " + this.kind + " is no label");
        }
    }

    @Override
    public final void run() {
        if (this.kind != 16) {
            throw new IllegalStateException("ActionCallback kind " + this.kind + " is no action");
        }
        DiPlayActivity activity = (DiPlayActivity) this.target;
        activity.settingsPage = SettingsPage.CONNECTION;
        activity.openSettingsPage();
    }
}
