package unnamed;

/** Identifies the player a media source is prepared for. */
public final class Handler2 {
    public final String name;
    /** The metrics session id this player takes (API 31+), guarded by this object. */
    public final SessionSlot sessionSlot = new SessionSlot();

    public Handler2(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
