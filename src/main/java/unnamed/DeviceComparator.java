package unnamed;

import android.bluetooth.BluetoothDevice;

import java.util.Comparator;

/** Kind 0: paired Bluetooth devices by display name, ignoring case. */
public final class DeviceComparator implements Comparator {
    public final SettingMainFragment fragment;
    public final int kind;

    public DeviceComparator(SettingMainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        String a = SettingMainFragment.deviceName((BluetoothDevice) first);
        String b = SettingMainFragment.deviceName((BluetoothDevice) second);
        return String.CASE_INSENSITIVE_ORDER.compare(a == null ? "" : a, b == null ? "" : b);
    }
}
