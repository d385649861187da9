/*
 * Confirms a channel choice from a dialog. When the chosen value differs from the one the dialog
 * opened with and passes ChannelRules, it is saved to the activity's private preferences, the
 * label is relabelled through channelNames, and a saved message is shown. An unchanged value does
 * nothing, and an invalid one is only logged.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.evvelin.xcertplay.DiPlayActivity;
import com.ralbetia.app.R;

public final class PreferredChannelClickListener implements DialogInterface.OnClickListener {

    public final DiPlayActivity activity;

    /**
     * Read when the button is clicked, so the value used is whatever was last written into it
     * before that.
     */
    public final MutableInt channelHolder;

    public final SettingsPageBuilder channelNames;

    public final BaselineTextView channelLabel;

    public final int originalChannel;

    public PreferredChannelClickListener(
            MutableInt channelHolder,
            int originalChannel,
            DiPlayActivity activity,
            BaselineTextView channelLabel,
            SettingsPageBuilder channelNames) {
        this.channelHolder = channelHolder;
        this.originalChannel = originalChannel;
        this.activity = activity;
        this.channelLabel = channelLabel;
        this.channelNames = channelNames;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DiPlayActivity this_ = this.activity;
        MutableInt channelHolder = this.channelHolder;
        int channel = channelHolder.value;
        if (channel != this.originalChannel) {
            AppPrefs prefs = PrefsHolder.instance;
            if (ChannelRules.isValid(channel)) {
                // apply() writes asynchronously. For example, changing from 6 to a valid 11 stores
                // 11 and relabels the view with channelNames applied to 11.
                this_.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit()
                        .putInt("wifi_p2p_preferred_channel", channel).apply();
                BaselineTextView baselineTextView = this.channelLabel;
                SettingsPageBuilder function1 = this.channelNames;
                Integer integer = channelHolder.value;
                baselineTextView.setText((CharSequence) function1.invoke(integer));
                String message = this_.getString(R.string.saved_for_your_next_connection);
                DiPlayActivity diPlayActivity = this_;
                diPlayActivity.showMessage(message);
            } else {
                DebugLog.log("Failed requirement.");
            }
        }
    }
}
