package unnamed;

/** The fling tracker's idle state: its velocity state and whether tracking is on. */
public final class StateTracker extends Checks {
    public VelocityState state;
    public boolean enabled;
}
