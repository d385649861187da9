package unnamed;

import java.util.Comparator;

/**
 * Orders prefetch tasks: used before unused (null view), immediate first, then by larger viewEnd,
 * then by smaller distance. kind is the value its maker passed.
 */
public final class PrefetchTaskComparator implements Comparator<PrefetchTask> {
    public final int kind;

    public PrefetchTaskComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(PrefetchTask lhs, PrefetchTask rhs) {
        if ((lhs.view == null) != (rhs.view == null)) {
            return lhs.view == null ? 1 : -1;
        }
        if (lhs.immediate != rhs.immediate) {
            return lhs.immediate ? -1 : 1;
        }
        int deltaViewEnd = rhs.viewEnd - lhs.viewEnd;
        if (deltaViewEnd != 0) {
            return deltaViewEnd;
        }
        return lhs.distance - rhs.distance;
    }
}
