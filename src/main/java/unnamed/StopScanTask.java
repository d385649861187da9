package unnamed;

import android.bluetooth.BluetoothAdapter;

import com.ralbetia.app.R;

/**
 * Delayed steps of the settings screen, by kind: 1 re-reads the direct-connect card after an
 * automatic grant, 2 ends the Bluetooth scan (the discovery-finished broadcast then shows the
 * picker), 4 registers the media button receiver again, since another app may have taken the
 * media keys meanwhile, and shows the result on the probe dialog.
 */
public final class StopScanTask implements Runnable {
    public final SettingMainFragment fragment;
    public final int kind;

    public StopScanTask(SettingMainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 1:
                    this.fragment.refreshDirectConfig();
                    return;
                case 2: {
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    if (adapter != null && adapter.isDiscovering()) {
                        adapter.cancelDiscovery();
                    }
                    return;
                }
                default: {
                    this.fragment.pendingRefresh = null;
                    if (this.fragment.pendingRefreshView == null) {
                        return;
                    }
                    boolean registered = MediaButtonRegistrar.registerMediaButtonReceiver();
                    this.fragment.pendingRefreshView.setText(registered ? R.string.key_probe_bcast_on : R.string.key_probe_bcast_fail);
                    if (!registered && MediaButtonRegistrar.sLastError != null) {
                        this.fragment.pendingRefreshView.append("（" + MediaButtonRegistrar.sLastError + "）");
                    }
                }
            }
        } catch (Throwable e) {
            AppLog.error("SettingMainFragment", "delayed step " + this.kind + " failed: " + e);
        }
    }
}
