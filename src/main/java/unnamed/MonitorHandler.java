package unnamed;

import android.os.Message;

/**
 * Feeds the session events of the message centre to the HFP manager's state machine: 1003 (the
 * phone is connecting) is the USB link, 1004 (the session is up, after the phone's handshakes)
 * the link and its authentication, 1002 (the session is gone) the end of the link.
 */
public final class MonitorHandler extends MessageBase {
    public final BluetoothHfpManager manager;

    public MonitorHandler(BluetoothHfpManager manager) {
        this.manager = manager;
    }

    @Override
    public final void dispatchAll() {
        sendCode(1003);
        sendCode(1004);
        sendCode(1002);
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1003:
                this.manager.onUsbConnected();
                return;
            case 1004:
                // A session can come up without a connecting report, so the link is announced
                // first; the connected state ignores it when it already holds.
                this.manager.onUsbConnected();
                this.manager.onCarlifeAuthenticated();
                return;
            case 1002:
                this.manager.onUsbDisconnected();
                return;
            default:
                return;
        }
    }
}
