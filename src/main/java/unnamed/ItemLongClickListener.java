/*
 * Long-press handler for a setting item that cancels the fragment's pending dialog callback and
 * clears the item's key binding.
 */
package unnamed;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final SettingMainFragment owner;
    public final ItemViewHolder item;

    public ItemLongClickListener(SettingMainFragment settingMainFragment, ItemViewHolder itemViewHolder) {
        this.owner = settingMainFragment;
        this.item = itemViewHolder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        SettingMainFragment settingMainFragment = this.owner;
        DispatchRunnable3 dispatchRunnable = settingMainFragment.dialogListener;
        if (dispatchRunnable != null) {
            // The posted runnable is removed from the handler before the field is nulled, so it
            // cannot fire after the long press.
            settingMainFragment.handler.removeCallbacks(dispatchRunnable);
            settingMainFragment.dialogListener = null;
        }
        // Cleared before onKeyBindCleared runs, so that callback sees no pending tag.
        settingMainFragment.pendingTag = null;
        settingMainFragment.onKeyBindCleared(this.item);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
