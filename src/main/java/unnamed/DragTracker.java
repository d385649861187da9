package unnamed;

/** A drag being tracked: the pointer it follows and when it started. */
public final class DragTracker extends Checks {
    public PointerInputChange target;
    public long time;
}
