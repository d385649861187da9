package unnamed;

import android.view.ActionMode;
import android.view.View;

/** Starts the floating text toolbar over view (DispatchRunnable5 kind 1) and keeps the one shown. */
public final class ActionModeStarter {
    public final View view;
    public ActionMode currentMode;
    /** Gives the layout coordinates of the content the toolbar is shown for. */
    public Action2 coordinatesProvider;

    public ActionModeStarter(View view) {
        this.view = view;
    }

    /** The toolbar provider bound into the composition; callbackWrapper is always null here. */
    public ActionModeStarter(View view, Object callbackWrapper, Action2 coordinatesProvider) {
        this(view);
        this.coordinatesProvider = coordinatesProvider;
    }
}
