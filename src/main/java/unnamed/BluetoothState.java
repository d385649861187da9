package unnamed;

import android.os.Looper;

/**
 * The Bluetooth pairing state machine of the phone link. The broadcast receiver posts pairing
 * requests (what 20), bond state changes (18) and headset connection changes (19) to its handler;
 * its one state, a BtWrapper of kind 5, confirms passkeys through the headset manager.
 * btInterface is the phone's Bluetooth interface once one is known.
 */
public final class BluetoothState extends StateMachineBase {
    public BluetoothHeadsetManager headsetManager;
    public Object btInterface;
    public final BtWrapper pairingState;

    public BluetoothState(Looper looper, BluetoothHeadsetManager headsetManager) {
        super("BluetoothState", looper);
        this.headsetManager = headsetManager;
        this.pairingState = new BtWrapper(this, 5);
        this.pairingState.state = this;
        EventHandlerHolder handler = (EventHandlerHolder) this.target;
        handler.addState(this.pairingState, null);
        handler.initialState = this.pairingState;
        flushQueue();
    }
}
