/*
 * Click handler for one USB device row. It edits the usb_ignore_list preference, which holds
 * device keys as a string with a comma after each key. Both paths call AoaController.ensureInit
 * before reading the device key and end by refreshing the fragment's USB list. The removal path
 * also unblocks the device and logs it.
 */
package unnamed;

import android.hardware.usb.UsbDevice;
import android.view.View;

public final class UsbDeviceClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingMainFragment panel;
    public final UsbDevice device;

    public UsbDeviceClickListener(SettingMainFragment panel, UsbDevice device, int mode) {
        this.kind = mode;
        this.panel = panel;
        this.device = device;
    }

    // kind 0 removes the device from the ignore list, otherwise it is added
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                SettingMainFragment panel = this.panel;
                UsbDevice dev = this.device;
                AoaController.ensureInit();
                String name = AoaController.deviceKey(dev);
                // A null key skips the list edit, but the device is still unblocked and logged.
                if (name != null) {
                    String ignoreList = Prefs.getInstance().getString("usb_ignore_list", "");
                    if (ignoreList != null && ignoreList.contains(name)) {
                        // Each entry is a key plus a comma, so that pair is cut out: "a,b,"
                        // without b becomes "a,".
                        ignoreList = ignoreList.replace(name.concat(","), "");
                        Prefs.getInstance().putString("usb_ignore_list", ignoreList);
                        AppLog.debug("AOAHostSetup", "removeFromIgnoreList REMOVE: ".concat(name));
                    }
                }
                AoaController.unblock(dev);
                AppLog.infoLog(new String("AOAHostSetup"),
                        new String("[AOA][UI] unblock device ")
                                .concat(String.valueOf(AoaController.deviceKey(dev))));
                panel.refreshUsbList();
                break;
            }
            default: {
                SettingMainFragment panel = this.panel;
                UsbDevice dev = this.device;
                AoaController.ensureInit();
                String name = AoaController.deviceKey(dev);
                // With no key, or when the list already contains it, nothing is saved and the list
                // is only refreshed.
                if (name == null) {
                    panel.refreshUsbList();
                    break;
                }
                String list = Prefs.getInstance().getString("usb_ignore_list", "");
                if (list != null && list.contains(name)) {
                    panel.refreshUsbList();
                    break;
                }
                // Appends the key and a trailing comma, so "a," plus key "b" becomes "a,b,".
                StringBuilder sb = new StringBuilder();
                sb.append(list != null ? list : "");
                sb.append(name).append(",");
                String newList = sb.toString();
                Prefs.getInstance().putString("usb_ignore_list", newList);
                AppLog.debug("AOAHostSetup", "addToIgnoreList ADD: ".concat(name));
                panel.refreshUsbList();
                break;
            }
        }
    }
}
