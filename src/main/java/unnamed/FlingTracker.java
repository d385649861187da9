package unnamed;

/** A fling being tracked: the pointer, when it started and whether it is under way. */
public final class FlingTracker extends Checks {
    public PointerInputChange target;
    public long time;
    public boolean active;
}
