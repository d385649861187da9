package unnamed;

/** Decides whether a state's new value counts as a change: d is true when a and b are equivalent. */
public interface SnapshotMutationPolicy {
    boolean d(Object a, Object b);
}
