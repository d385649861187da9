package unnamed;

import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import com.evvelin.xcertplay.DiPlayActivity;

/**
 * Resets the head unit's Wi-Fi Direct group: the group the framework reports is removed, so the
 * next wireless session forms a new one. The channel is closed once that is done (or when there is
 * no group); a failure is only logged.
 */
public final class GroupInfoHandler implements WifiP2pManager.GroupInfoListener, WifiP2pManager.ActionListener {
    public final WifiP2pManager.Channel channel;
    public final DiPlayActivity activity;
    public final WifiP2pManager manager;

    public GroupInfoHandler(WifiP2pManager.Channel channel, DiPlayActivity activity, WifiP2pManager manager) {
        this.channel = channel;
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public final void onGroupInfoAvailable(WifiP2pGroup group) {
        if (group == null) {
            Log.i("DiPlay-P2P", "no Wi-Fi Direct group to reset");
            P2pChannels.close(this.channel);
            return;
        }
        try {
            this.manager.removeGroup(this.channel, this);
        } catch (SecurityException e) {
            Log.w("DiPlay-P2P", "removing the Wi-Fi Direct group was refused", e);
            P2pChannels.close(this.channel);
        }
    }

    @Override
    public final void onSuccess() {
        Log.i("DiPlay-P2P", "Wi-Fi Direct group removed");
        P2pChannels.close(this.channel);
        this.activity.runOnUiThread(this.activity::refreshUi);
    }

    @Override
    public final void onFailure(int reason) {
        Log.w("DiPlay-P2P", "removing the Wi-Fi Direct group failed reason=" + reason);
        P2pChannels.close(this.channel);
    }
}
