package unnamed;

/**
 * Whether a CarPlay session is active; [listener] is told on each real change.
 */
public final class SessionActiveState {
    public static volatile boolean active;
    public static volatile StateListener listener;

    private SessionActiveState() {
    }
}
