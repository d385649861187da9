/*
 * Serves two unrelated callbacks through one pair of untyped fields. As a ValueProvider2 it
 * forwards a stored int and two PositionInfo values to a PlayerListener's onPositionDiscontinuity.
 * As an IntListener it handles a picked row of a Bluetooth device list. The constructor used
 * decides which callback works, and calling the other one fails with a ClassCastException.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;

public final class BluetoothDeviceClickListener implements ValueProvider2, IntListener {
    public final int cancelIndex;
    public final Object owner;
    public final Object devices;

    public BluetoothDeviceClickListener(int cancelIndex, PositionInfo owner, PositionInfo devices) {
        this.cancelIndex = cancelIndex;
        this.owner = owner;
        this.devices = devices;
    }

    @Override
    public void accept(Object listener) {
        PositionInfo oldPosition = (PositionInfo) this.owner;
        PositionInfo newPosition = (PositionInfo) devices;
        ((PlayerListener) listener).onPositionDiscontinuity(cancelIndex, oldPosition, newPosition);
    }

    @Override
    public void notifyIndex(int position) {
        SettingMainFragment fragment = (SettingMainFragment) owner;
        ArrayList devices = (ArrayList) this.devices;
        // The row equal to cancelIndex opens the manual-name dialog and never reaches devices.get;
        // for example, with cancelIndex 3, position 3 shows the dialog.
        if (position == cancelIndex) {
            fragment.showManualBtNameDialog();
            return;
        }
        // Every other position indexes devices directly, so a position outside the list throws
        // IndexOutOfBoundsException.
        String name = SettingMainFragment.deviceName((BluetoothDevice) devices.get(position));
        ListUtils.setSelectedDeviceName(name);
        fragment.refreshDirectConfig();
        SettingMainFragment.showToast("已选择 " + name);
    }

    public BluetoothDeviceClickListener(int cancelIndex, SettingMainFragment owner, ArrayList devices) {
        this.owner = owner;
        this.cancelIndex = cancelIndex;
        this.devices = devices;
    }
}
