/*
 * Receives Bluetooth profile proxy callbacks, stores the headset proxy on the owning manager, and
 * tells the manager's current session, if one is attached, whether a headset proxy is available.
 */
package unnamed;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;

/**
 * Stores the headset profile proxy in its owner and reports its availability to the owner's session.
 */
public final class HeadsetServiceListener implements BluetoothProfile.ServiceListener {
    public final BluetoothHeadsetManager owner;

    public HeadsetServiceListener(BluetoothHeadsetManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(int profileId, BluetoothProfile profile) {
        // 1 is BluetoothProfile.HEADSET; other profiles and null proxies are ignored, leaving the
        // stored proxy and session state unchanged.
        if (profileId == 1 && profile != null) {
            this.owner.headset = (BluetoothHeadset)profile;
            BluetoothHeadsetManager manager = this.owner;
            // The session may be null, and then only the proxy is stored.
            BluetoothSession session = (BluetoothSession)manager.session;
            boolean connected = true;
            if (session != null) {
                session.setHeadsetConnected(connected);
            }

            Logger2.debug("s4", "Get headset proxy: " + (BluetoothHeadset)manager.headset);
        }

    }

    @Override
    public final void onServiceDisconnected(int profileId) {
        // The profile id is not checked, so every disconnect callback clears the stored proxy and
        // reports false.
        this.owner.headset = (BluetoothHeadset)null;
        BluetoothHeadsetManager manager = this.owner;
        BluetoothSession session = (BluetoothSession)manager.session;
        if (session != null) {
            session.setHeadsetConnected(false);
        }

        Logger2.debug("s4", "Disconnect headset proxy!!!");
    }
}
