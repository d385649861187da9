package unnamed;

import android.os.Message;

import com.baidu.carlifevehicle.CarlifeActivity;

/**
 * The states of the HFP manager, by kind: 4 initial, 2 USB disconnected, 1 USB connected,
 * 3 authenticated, 0 idle. Events 1 (USB connected), 2 (USB disconnected) and 3 (authenticated)
 * move between them; the call events (12 outgoing, 13 incoming, 14 active, 15 inactive) go to the
 * screen; other events are logged by the initial state.
 */
public final class StateNode extends CoroutineIntrinsics {
    public final BluetoothHfpManager manager;
    public final int kind;

    public StateNode(BluetoothHfpManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void enter() {
        AppLog.debug("nr", "enter " + getName());
    }

    @Override
    public final boolean processMessage(Message message) {
        BluetoothHfpManager manager = this.manager;
        switch (message.what) {
            case 1:
                if (this.kind == 4 || this.kind == 2) {
                    manager.setListener(manager.usbConnectedState);
                    return true;
                }
                return this.kind == 1;
            case 2:
                if (this.kind != 2) {
                    manager.setListener(manager.usbDisconnectedState);
                }
                return true;
            case 3:
                if (this.kind == 1 || this.kind == 0) {
                    manager.setListener(manager.authenticatedState);
                    return true;
                }
                return this.kind == 3;
            case 12:
            case 13:
            case 14:
            case 15: {
                // A call reaches the screen in any state: 13 ringing, 12 and 14 off hook, 15 idle.
                CarlifeActivity activity = CarlifeActivity.instance;
                if (activity != null) {
                    activity.onCallState(message.what == 13 ? 1 : message.what == 15 ? 3 : 2, (String) message.obj);
                }
                return true;
            }
            default:
                if (this.kind == 4) {
                    AppLog.debug("nr", getName() + " ignores event " + message.what);
                    return true;
                }
                return false;
        }
    }

    @Override
    public final String getName() {
        switch (this.kind) {
            case 0:
                return "IdleState";
            case 1:
                return "UsbConnectedState";
            case 2:
                return "UsbDisconnectedState";
            case 3:
                return "AuthenticatedState";
            default:
                return "InitialState";
        }
    }
}
