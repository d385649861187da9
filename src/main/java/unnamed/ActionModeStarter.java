package unnamed;

import android.view.ActionMode;
import android.view.View;

/** Starts the floating text toolbar over view (DispatchRunnable5 kind 1) and keeps the one shown. */
public final class ActionModeStarter {
    public final View view;
    public ActionMode currentMode;

    public ActionModeStarter(View view) {
        this.view = view;
    }
}
