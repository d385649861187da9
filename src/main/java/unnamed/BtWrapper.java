package unnamed;

import android.bluetooth.BluetoothDevice;
import android.os.Message;
import android.text.TextUtils;

/**
 * Three uses: kind 4 is the state a machine halts in, which takes every message and drops it; kind 5
 * is the pairing state of BluetoothState; other holders carry a Bluetooth state for posted work.
 */
public final class BtWrapper extends CoroutineIntrinsics {
    public final Object owner;
    public final int kind;
    public Object state;

    public BtWrapper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final boolean processMessage(Message message) {
        if (this.kind == 4) {
            AppLog.debug("StateMachine", "halted, message dropped: " + message.what);
            return true;
        }
        if (this.kind == 5) {
            // The pairing state of BluetoothState: arg1 is the broadcast's int extra, obj the device.
            switch (message.what) {
                case 20:
                    AppLog.debug("wr", "pairing request, variant = " + message.arg1);
                    // 2 is the passkey confirmation variant: confirmed for the phone named in the settings.
                    if (message.arg1 == 2 && TextUtils.equals(ListUtils.getSavedBtName(),
                            SettingMainFragment.deviceName((BluetoothDevice) message.obj))) {
                        new TaskRunnable(message.obj, 2, this).run();
                    }
                    return true;
                case 18:
                    AppLog.debug("wr", "bond state = " + message.arg1);
                    return true;
                case 19:
                    AppLog.debug("wr", "headset connection state = " + message.arg1);
                    // 2 is connected.
                    if (message.arg1 == 2) {
                        new DispatchRunnable3(this, 3).run();
                    }
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }
}
