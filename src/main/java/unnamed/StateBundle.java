package unnamed;

/**
 * Mutable holder with no synchronization; callers coordinate access themselves.
 */
public final class StateBundle {
    public long timestampUs;
    public Object payload;
    public LayoutState primaryState;
    public DensityScale secondaryState;
    public StyleSpec transform;
    public TextLayoutData textLayout;
}
