package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

/** Drops the channel's custom port (a negative value means none), so its default applies again. */
public final class ResetClickListener implements View.OnClickListener {
    public final SettingMainFragment owner;
    public final int channelId;
    public final EditText portInput;
    public final Dialog dialog;

    public ResetClickListener(SettingMainFragment owner, int channelId, EditText portInput, Dialog dialog) {
        this.owner = owner;
        this.channelId = channelId;
        this.portInput = portInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AtomicQueueSynchronizer.savePort(channelId, -1);
        portInput.setText("");
        owner.refreshAudioChannels();
        SettingMainFragment.showToast("已恢复默认端口，下次播放时生效");
        try {
            dialog.dismiss();
        } catch (Exception e) {
            Logger.logError(e, new StringBuilder("dismiss port dialog err: "), "SettingMainFragment");
        }
    }
}
