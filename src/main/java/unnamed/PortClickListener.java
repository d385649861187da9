/*
 * Handles the confirm button of a port dialog. It rejects the trimmed text with a toast when it is
 * empty, not a number, or outside 0 to 32. Otherwise it saves the value under prefKey, refreshes
 * the owner's audio channels, shows a confirmation and dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

public final class PortClickListener implements View.OnClickListener {
    public final SettingMainFragment owner;
    public final EditText portInput;
    public final int prefKey;
    public final boolean showDescription;
    public final Dialog dialog;

    public PortClickListener(final SettingMainFragment owner,
        final EditText portInput, final int prefKey,
        final boolean showDescription, final Dialog dialog) {
        this.owner = owner;
        this.portInput = portInput;
        this.prefKey = prefKey;
        this.showDescription = showDescription;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        final String text = this.portInput.getText().toString().trim();
        if (text.length() == 0) {
            SettingMainFragment.showToast("请先输入端口值");
            return;
        }
        final int val;
        try {
            val = Integer.parseInt(text);
        } catch (final NumberFormatException e) {
            SettingMainFragment.showToast("端口值必须是数字");
            return;
        }
        // Both ends are inclusive, so 0 and 32 are accepted while -1 and 33 are rejected; parseInt
        // accepts a leading sign, so "-1" reaches this check.
        if (val < 0 || val > 32) {
            SettingMainFragment.showToast("端口值范围 0~32");
            return;
        }
        AtomicQueueSynchronizer.savePort(this.prefKey, val);
        this.owner.refreshAudioChannels();
        SettingMainFragment.showToast(
            "已设为端口 " + val + "（" + Logger.describePort(val, this.showDescription) + "），下次播放时生效");
        // A failing dismiss is logged and not rethrown; by then the port has already been saved.
        try {
            this.dialog.dismiss();
        } catch (final Exception ex) {
            Logger.logError(ex, new StringBuilder("dismiss port dialog err: "), "SettingMainFragment");
        }
    }
}
