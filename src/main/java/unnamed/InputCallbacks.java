package unnamed;

/**
 * The callbacks a keyboard session holds when no text field is attached: before the first
 * start and after a stop, reports are dropped.
 */
public final class InputCallbacks {
    public static final EditCallback INITIAL_EDIT = commands -> { };
    public static final ImeActionCallback INITIAL_ACTION = action -> { };
    public static final EditCallback STOPPED_EDIT = commands -> { };
    public static final ImeActionCallback STOPPED_ACTION = action -> { };

    private InputCallbacks() {
    }
}
