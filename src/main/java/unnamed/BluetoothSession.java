package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Small holders under one name; each user reads back the field its owner set. Kind 1 is an event
 * dispatcher's list of listener entries (entries); kind 8 a configuration's default component.
 * The phone link's Bluetooth session keeps its pairing state machine (state) and hears whether the
 * headset profile proxy is available; an audio sink's listener points at its renderer (owner); a
 * fragment controller at its host (host).
 */
public final class BluetoothSession {
    public final int kind;
    public Object entries;
    public Object owner;
    public Object state;
    public Object host;
    // Whether the headset profile proxy is connected; the pairing state confirms through it.
    public volatile boolean headsetConnected;

    public BluetoothSession(int kind) {
        this.kind = kind;
        if (kind == 1) {
            // Iterated while listeners are added and removed, so a copy-on-write list.
            this.entries = new CopyOnWriteArrayList();
        }
    }

    public final void setHeadsetConnected(boolean connected) {
        this.headsetConnected = connected;
        AppLog.debug("s4", "headset proxy " + (connected ? "available" : "gone"));
    }
}
