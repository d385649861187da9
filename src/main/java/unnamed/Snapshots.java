package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The snapshot system's shared state: the lock c, the global snapshot root, the thread's current
 * snapshot, the ids of the open snapshots and the global write observers i. A snapshot id of 0
 * marks a record free for reuse.
 */
public final class Snapshots {
    public static final Object c = new Object();
    /** The global write observers; replaced, never changed in place, under c. */
    public static List i = Collections.emptyList();
    public static final ThreadLocal threadSnapshot = new ThreadLocal();
    public static long nextSnapshotId = 2L;
    public static SnapshotIdSet openSnapshots = SnapshotIdSet.DEFAULT.set(1L);
    /** Pinned ids with their counts: records some snapshot may still read are never reused. */
    public static final TreeMap pins = new TreeMap();
    /** Read into unused locals by the read-only snapshots' write errors. */
    public static final ObserverSet sharedObservers = new ObserverSet();
    public static final MediaConfig mediaConfig = new MediaConfig();
    /** The global snapshot: writes made outside any snapshot go here and are seen by all. */
    public static final MediaNode root = new MediaNode(1L, SnapshotIdSet.DEFAULT, null, new ActionHandler2(11));

    private Snapshots() {
    }

    /** The thread's current snapshot, or the global one. */
    public static Result3 h() {
        Result3 current = (Result3) threadSnapshot.get();
        return current != null ? current : root;
    }

    /** The record of the chain valid in the snapshot. */
    public static StateRecord g(StateRecord record, Result3 snapshot) {
        StateRecord found = readable(record, snapshot.getId(), snapshot.getDescriptor());
        if (found == null) {
            synchronized (c) {
                found = readable(record, snapshot.getId(), snapshot.getDescriptor());
            }
            if (found == null) {
                throw new IllegalStateException("Reading a state that was created after the snapshot was taken or in a snapshot that has not yet been applied");
            }
        }
        return found;
    }

    /** The record of the chain valid in the current snapshot. */
    public static StateRecord f(StateRecord record) {
        return g(record, h());
    }

    /** The newest record of the chain written at or before id by a snapshot not in invalid. */
    public static StateRecord readable(StateRecord record, long id, SnapshotIdSet invalid) {
        StateRecord candidate = null;
        for (StateRecord current = record; current != null; current = current.next) {
            if (valid(current.a, id, invalid) && (candidate == null || candidate.a < current.a)) {
                candidate = current;
            }
        }
        return candidate;
    }

    private static boolean valid(long candidate, long id, SnapshotIdSet invalid) {
        return candidate != 0L && candidate <= id && !invalid.get(candidate);
    }

    /**
     * A record of the state to write over: a record no open snapshot can read any more, or a new
     * one put in front of the chain. Its id is the largest, so it is seen by no snapshot until the
     * caller gives it one. Runs under c.
     */
    public static StateRecord k(StateRecord record, StateObjectBase state) {
        StateRecord reused = usedLocked(state);
        if (reused != null) {
            reused.a = Long.MAX_VALUE;
            return reused;
        }
        StateRecord created = record.b(Long.MAX_VALUE);
        created.next = state.a();
        state.c(created);
        return created;
    }

    private static StateRecord usedLocked(om3 state) {
        StateRecord validRecord = null;
        long reuseLimit = lowestPinned(nextSnapshotId) - 1L;
        for (StateRecord current = state.a(); current != null; current = current.next) {
            if (current.a == 0L) {
                return current;
            }
            // Of two records every open snapshot reads past, the older one is free.
            if (valid(current.a, reuseLimit, SnapshotIdSet.DEFAULT)) {
                if (validRecord == null) {
                    validRecord = current;
                } else {
                    return current.a < validRecord.a ? current : validRecord;
                }
            }
        }
        return null;
    }

    public static long pin(long id) {
        synchronized (c) {
            Integer count = (Integer) pins.get(id);
            pins.put(id, count == null ? 1 : count + 1);
        }
        return id;
    }

    public static void unpin(long id) {
        synchronized (c) {
            Integer count = (Integer) pins.get(id);
            if (count == null || count <= 1) {
                pins.remove(id);
            } else {
                pins.put(id, count - 1);
            }
        }
    }

    private static long lowestPinned(long fallback) {
        Map.Entry first = pins.firstEntry();
        return first == null ? fallback : Math.min((Long) first.getKey(), fallback);
    }

    /** The observer as a snapshot function: one that calls readObserver, then parentObserver. */
    public static OneArgFunction mergeObservers(Object readObserver, Object parentObserver, boolean mergeParent) {
        OneArgFunction read = observer(readObserver);
        OneArgFunction parent = mergeParent ? observer(parentObserver) : null;
        if (read == null || parent == null || read == parent) {
            return read != null ? read : parent;
        }
        return value -> {
            read.a(value);
            return parent.a(value);
        };
    }

    /** Write observers always merge with the parent's. */
    public static OneArgFunction mergeEnd(Object writeObserver, Object parentObserver) {
        return mergeObservers(writeObserver, parentObserver, true);
    }

    /** Any of the one-argument function forms as a OneArgFunction. */
    public static OneArgFunction observer(Object function) {
        if (function == null || function instanceof OneArgFunction) {
            return (OneArgFunction) function;
        }
        if (function instanceof Function1) {
            Function1 f = (Function1) function;
            return f::invoke;
        }
        UnaryFunction f = (UnaryFunction) function;
        return f::invoke;
    }

    /**
     * A snapshot that sees what previous sees but reports reads only to readObserver, not to
     * previous's observers. With owns, disposing it disposes previous as well.
     */
    public static Result3 wrapSnapshot(Result3 previous, OneArgFunction readObserver, boolean owns) {
        if (previous == null || previous instanceof MediaNode) {
            return new RangeNode((MediaNode) previous, readObserver, null, false, owns);
        }
        ReadOnlySnapshotState wrapper = new ReadOnlySnapshotState(previous.getId(), previous.getDescriptor(), readObserver);
        if (owns) {
            wrapper.owned = previous;
        }
        return wrapper;
    }

    public static void validateOpen(Result3 snapshot) {
        if (!openSnapshots.get(snapshot.getId())) {
            throw new IllegalStateException("Snapshot is not open: " + snapshot.getId());
        }
    }

    /**
     * Closes the global snapshot and opens a new one, so what was written in it so far counts as
     * applied. Called after a global write observer is added, so it hears of later writes.
     */
    public static void notifyObservers() {
        synchronized (c) {
            root.modified = null;
            newGlobalId();
        }
    }

    /** Gives the global snapshot a new id; every other open snapshot stays invisible to it. Runs under c. */
    public static void newGlobalId() {
        MediaNode global = root;
        openSnapshots = openSnapshots.clear(global.id);
        global.id = nextSnapshotId++;
        global.invalid = openSnapshots;
        openSnapshots = openSnapshots.set(global.id);
        if (global.pinnedId >= 0L) {
            unpin(global.pinnedId);
        }
        global.pinnedId = pin(global.invalid.lowest(global.id));
    }
}
