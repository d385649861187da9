package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/** Tapping a scanned port saves it for the channel at once. */
public final class PortItemClickListener implements AdapterView.OnItemClickListener {
    public final SettingMainFragment owner;
    public final ArrayList ports;
    public final int channelId;
    public final PortListAdapter adapter;

    public PortItemClickListener(SettingMainFragment owner, ArrayList ports, int channelId, PortListAdapter adapter) {
        this.owner = owner;
        this.ports = ports;
        this.channelId = channelId;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        if (position < 0 || position >= ports.size()) {
            return;
        }
        int port = ((Integer) ports.get(position)).intValue();
        AtomicQueueSynchronizer.savePort(channelId, port);
        owner.refreshAudioChannels();
        adapter.notifyDataSetChanged();
        SettingMainFragment.showToast("已设为端口 " + port + "（" + Logger.describePort(port, AtomicQueueSynchronizer.isStandardMode(channelId)) + "），下次播放时生效");
    }
}
