package unnamed;

/** A player's identity; its slot holds the metrics session id, guarded by this holder. */
public final class PlayerIdHolder {
    public final SessionSlot sessionSlot = new SessionSlot();
}
