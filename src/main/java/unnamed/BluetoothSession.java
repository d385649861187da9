package unnamed;

import java.util.HashMap;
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

    /**
     * A pointer processor's change producer (state: the last data of each pointer still down, by
     * id). The event's pointers (input.state, a FrameList of their current data) become changes
     * that also carry each pointer's previous time, position and press; the result (kind 30) holds
     * them in state and the event in extra. Positions are already in view's coordinates.
     */
    public final TaggedHolder resolve(TaggedHolder input, AndroidOwnerView view) {
        if (this.state == null) {
            this.state = new HashMap<Long, PointerInputChange>();
        }
        HashMap<Long, PointerInputChange> previous = (HashMap<Long, PointerInputChange>) this.state;
        FrameList pointers = (FrameList) input.state;
        FrameList changes = new FrameList();
        for (int i = 0; i < pointers.size(); i++) {
            PointerInputChange pointer = pointers.get(i);
            PointerInputChange last = previous.get(pointer.pointerId);
            // A pointer seen for the first time starts where it is, not pressed before.
            long previousTime = last != null ? last.uptimeMillis : pointer.uptimeMillis;
            long previousPosition = last != null ? last.position : pointer.position;
            boolean previousPressed = last != null && last.pressed;
            changes.add(new PointerInputChange(pointer.pointerId, pointer.uptimeMillis, pointer.position, pointer.pressed,
                    pointer.pressure, previousTime, previousPosition, previousPressed, false, pointer.type, pointer.scrollDelta));
            if (pointer.pressed) {
                previous.put(pointer.pointerId, pointer);
            } else {
                previous.remove(pointer.pointerId);
            }
        }
        return new TaggedHolder(changes, 30, input);
    }

    public final void setHeadsetConnected(boolean connected) {
        this.headsetConnected = connected;
        AppLog.debug("s4", "headset proxy " + (connected ? "available" : "gone"));
    }
}
