package unnamed;

import java.util.Arrays;

/**
 * An immutable set of snapshot ids, kept as a sorted array. Each change returns a new set, so a
 * snapshot can hold on to the set it was given.
 */
public final class SnapshotIdSet {
    public static final SnapshotIdSet DEFAULT = new SnapshotIdSet(new long[0]);

    public final long[] ids;

    public SnapshotIdSet(long[] ids) {
        this.ids = ids;
    }

    public final boolean get(long id) {
        return Arrays.binarySearch(this.ids, id) >= 0;
    }

    public final SnapshotIdSet set(long id) {
        int index = Arrays.binarySearch(this.ids, id);
        if (index >= 0) {
            return this;
        }
        int at = -index - 1;
        long[] result = new long[this.ids.length + 1];
        System.arraycopy(this.ids, 0, result, 0, at);
        result[at] = id;
        System.arraycopy(this.ids, at, result, at + 1, this.ids.length - at);
        return new SnapshotIdSet(result);
    }

    public final SnapshotIdSet clear(long id) {
        int index = Arrays.binarySearch(this.ids, id);
        if (index < 0) {
            return this;
        }
        long[] result = new long[this.ids.length - 1];
        System.arraycopy(this.ids, 0, result, 0, index);
        System.arraycopy(this.ids, index + 1, result, index, this.ids.length - index - 1);
        return new SnapshotIdSet(result);
    }

    /** Adds every id from from (inclusive) to until (exclusive). */
    public final SnapshotIdSet addRange(long from, long until) {
        SnapshotIdSet result = this;
        for (long id = from; id < until; id++) {
            result = result.set(id);
        }
        return result;
    }

    public final SnapshotIdSet or(SnapshotIdSet other) {
        SnapshotIdSet result = this;
        for (long id : other.ids) {
            result = result.set(id);
        }
        return result;
    }

    public final SnapshotIdSet andNot(SnapshotIdSet other) {
        SnapshotIdSet result = this;
        for (long id : other.ids) {
            result = result.clear(id);
        }
        return result;
    }

    /** The lowest id of the set, or fallback when the set is empty. */
    public final long lowest(long fallback) {
        return this.ids.length == 0 ? fallback : this.ids[0];
    }
}
