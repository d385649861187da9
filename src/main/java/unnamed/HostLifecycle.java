package unnamed;

/** The lifecycle a host call is checked against before it is dispatched (see LifecycleTracker). */
public abstract class HostLifecycle {
}
