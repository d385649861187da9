package unnamed;

/**
 * Handles the steering-wheel call keys; callers read [INSTANCE] only into an unused local.
 */
public final class CallKeyHandler {
    public static final CallKeyHandler INSTANCE = new CallKeyHandler();

    private CallKeyHandler() {
    }
}
