package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of the audio-port scan: each usable port with what it is; the first one, the most
 * usable, is marked with a dot.
 */
public final class PortListAdapter extends BaseAdapter {
    public final int channelId;
    public final ArrayList ports;

    public PortListAdapter(int channelId, ArrayList ports) {
        this.channelId = channelId;
        this.ports = ports;
    }

    @Override
    public final int getCount() {
        return ports.size();
    }

    @Override
    public final Object getItem(int position) {
        return ports.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        int port = ((Integer) ports.get(position)).intValue();
        boolean standard = AtomicQueueSynchronizer.isStandardMode(channelId);
        row.setText((position == 0 ? "● " : "   ") + port + "  " + Logger.describePort(port, standard));
        return row;
    }
}
