package unnamed;

/** Runs a block with a read observer on every state read in it, in a snapshot of the current one. */
public final class SnapshotObservation {

    private SnapshotObservation() {
    }

    public static Object observe(UnaryFunction readObserver, ValueProvider3 block) {
        if (readObserver == null) {
            return block.provide();
        }
        Result3 previous = (Result3) Snapshots.threadSnapshot.get();
        Result3 snapshot;
        if (previous == null || previous instanceof MediaNode) {
            // A transparent snapshot: it reads and writes through the current mutable snapshot
            // (or the global one) and only adds the observer.
            snapshot = new RangeNode((MediaNode) previous, Snapshots.observer(readObserver), null, true, false);
        } else {
            snapshot = previous.takeNestedSnapshot(Snapshots.observer(readObserver));
        }
        try {
            Result3 entered = snapshot.enter();
            try {
                return block.provide();
            } finally {
                Result3.restore(entered);
            }
        } finally {
            snapshot.dispose();
        }
    }
}
