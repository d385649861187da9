/*
 * Serves two unrelated callbacks from one set of fields. As an EventConsumer it forwards a
 * load-canceled event to a MediaEventListener. As an IntListener it handles a pick from a
 * Bluetooth device list. The constructor used decides what primary, secondary and extra hold, so
 * only the matching method can run; the other method's casts would throw ClassCastException.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;

public final class DeviceSelectionHandler implements EventConsumer, IntListener {
    public final Object primary;
    public final int position;
    public final Object secondary;
    public final Object extra;

    /**
     * Event form: position is passed through as the last argument of onLoadCanceled.
     */
    public DeviceSelectionHandler(EventSource primary, StampedId secondary, MediaLoadData extra, int position) {
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
        this.position = position;
    }

    @Override
    public void accept(Object listener) {
        EventSource source = (EventSource) this.primary;
        StampedId info = (StampedId) this.secondary;
        MediaLoadData data = (MediaLoadData) this.extra;
        ((MediaEventListener) listener).onLoadCanceled(source.windowIndex, source.periodId, info, data, this.position);
    }

    @Override
    public void notifyIndex(int index) {
        SettingMainFragment fragment = (SettingMainFragment) this.primary;
        ArrayList devices = (ArrayList) this.secondary;
        String[] names = (String[]) this.extra;
        // The extra last entry opens the manual name input
        if (index == this.position) {
            fragment.showManualBtNameDialog();
            return;
        }
        // Any other index reads devices and names at the same position, so both lists must share
        // order and length up to position.
        ListUtils.setSelectedDeviceName(SettingMainFragment.deviceName((BluetoothDevice) devices.get(index)));
        fragment.refreshDirectConfig();
        // The toast shows a fixed prefix followed by the picked display name.
        SettingMainFragment.showToast("\u5df2\u9009\u62e9 " + names[index]);
    }

    /**
     * Picker form: position is the index that opens manual entry instead of picking a device.
     */
    public DeviceSelectionHandler(SettingMainFragment fragment, int position, ArrayList devices, String[] names) {
        this.primary = fragment;
        this.position = position;
        this.secondary = devices;
        this.extra = names;
    }
}
