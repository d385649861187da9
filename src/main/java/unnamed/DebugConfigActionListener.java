package unnamed;

import android.view.View;

/** Header actions of the debug config page: 0 goes back, 1 resets every item to its default. */
public final class DebugConfigActionListener implements View.OnClickListener {
    public final DebugConfigFragment fragment;
    public final int action;

    public DebugConfigActionListener(DebugConfigFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (this.action == 0) {
            this.fragment.navigateBack();
            return;
        }
        try {
            OverrideStore.getInstance().clearAll();
            ConfigCatalog.dumpAll("reset all");
            this.fragment.buildRows();
            DebugConfigFragment.showToast("已全部恢复默认");
        } catch (Exception ex) {
            StringHelper.logException(ex, new StringBuilder("resetAll err: "), "DebugConfigFragment");
        }
    }
}
