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
    public TimelineValue timeline;
    public Object dispatcher;
    public final int kind;

    public StateBundle() {
        this.kind = 0;
    }

    // kind records what the holder serves (19: a player's timeline and its dispatcher).
    public StateBundle(int kind, boolean unused) {
        this.kind = kind;
    }
}
