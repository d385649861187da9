package unnamed;

import android.view.ActionMode;

/**
 * Owner of the text selection's action mode, if one is shown.
 */
public final class ActionModeHost {
    public ActionMode actionMode;
}
