package unnamed;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/** The platform callback of a floating text toolbar built from an ActionModeSpec. */
public final class ActionModeCallbackAdapter extends ActionMode.Callback2 {
    public final ActionModeSpec spec;

    public ActionModeCallbackAdapter(ActionModeSpec spec) {
        this.spec = spec;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        for (int index = 0; index < this.spec.titles.size(); index++) {
            menu.add(0, index, index, this.spec.titles.get(index));
        }
        return true;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        this.spec.actions.get(item.getItemId()).run();
        mode.finish();
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        this.spec.onDestroy.run();
    }

    @Override
    public final void onGetContentRect(ActionMode mode, View view, Rect outRect) {
        outRect.set(this.spec.contentRect);
    }
}
