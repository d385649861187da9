package unnamed;

/**
 * Lifecycle states, in order: a later state compares greater.
 */
public enum LifecycleState {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
