package unnamed;

/**
 * The node of a scrollable element: the state it scrolls, along orientation (reversed when
 * reverseDirection is set), while enabled; its interactions are reported to interactionSource.
 * overscrollEffect is null when the element has none.
 */
public final class jb3 extends AbstractSubscriber {
    public Object overscrollEffect;
    public SharedEventChannel interactionSource;
    public Orientation orientation;
    public kb3 state;
    public boolean enabled;
    public boolean reverseDirection;

    public jb3(Object overscrollEffect, SharedEventChannel interactionSource, Orientation orientation, kb3 state,
            boolean enabled, boolean reverseDirection) {
        U0(overscrollEffect, interactionSource, orientation, state, enabled, reverseDirection);
    }

    /** Takes the element's new values. */
    public final void U0(Object overscrollEffect, SharedEventChannel interactionSource, Orientation orientation, kb3 state,
            boolean enabled, boolean reverseDirection) {
        this.overscrollEffect = overscrollEffect;
        this.interactionSource = interactionSource;
        this.orientation = orientation;
        this.state = state;
        this.enabled = enabled;
        this.reverseDirection = reverseDirection;
    }
}
