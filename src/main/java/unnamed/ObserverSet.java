package unnamed;

/** The type of Snapshots.sharedObservers, a value the read-only snapshot's write error only reads. */
public final class ObserverSet {
}
