package unnamed;

/**
 * The wheel keys' zoom state: the zoom source the keys act on (behaviour, null when there is
 * none), whether zoom mode is on (active: the zoom keys, and the volume keys, zoom the map), and
 * the state machine holding the keys it took.
 */
public final class WheelKeyState {
    public final KeyStateMachine machine = new KeyStateMachine();
    public Object behaviour;
    public boolean active;

    /** Zoom mode needs a zoom source; true when it was switched off for lack of one. */
    public final boolean update() {
        if (this.active && this.behaviour == null) {
            this.active = false;
            return true;
        }
        return false;
    }

    /** A key the machine took is still held. */
    public final boolean isHeld() {
        return this.machine.states.containsValue(Boolean.TRUE);
    }

    /**
     * The timed release: zoom mode is switched off unless a key is still held; true when it was
     * switched off.
     */
    public final boolean isDown() {
        if (this.active && !isHeld()) {
            this.active = false;
            return true;
        }
        return false;
    }

    /** Forgets zoom mode and every held key, as after the settings changed. */
    public final void reset() {
        this.active = false;
        this.machine.states.clear();
        this.machine.outcomes.clear();
    }
}
