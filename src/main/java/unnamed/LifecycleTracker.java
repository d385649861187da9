package unnamed;

/** A HostLifecycle that keeps the state its owner has reached; host calls need CREATED or later. */
public final class LifecycleTracker extends HostLifecycle {
    public LifecycleState state = LifecycleState.INITIALIZED;
}
