package unnamed;

/**
 * What the message output shows, guarded by its own monitor: message is the current ToastMessage,
 * visible whether it is shown; primary is the message the HUD shows now and secondary the on-screen
 * toast that stands in when the HUD is not connected.
 */
public final class MessageSlot {
    public Object message;
    public boolean visible;
    public Object primary;
    public Object secondary;
}
