package unnamed;

/** Click state of one key: whether its press became a long press, and clicks not yet reported. */
public final class KeyState {
    public boolean longPressed;
    public int pendingClicks;
}
