package unnamed;

/** The focus owner of a host view. */
public interface FocusController {
    /**
     * Moves focus in direction (a FocusSearch value); force also moves it when the focused node
     * would keep it. True when focus moved.
     */
    boolean moveFocus(int direction, boolean force);
}
