package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** Terminal and limiting operations on lazy sequences (Iterable or ChildrenSource). */
public final class SequenceUtils {
    private SequenceUtils() {
    }

    static Iterator iteratorOf(Object sequence) {
        if (sequence instanceof Iterable) {
            return ((Iterable) sequence).iterator();
        }
        return ((ChildrenSource) sequence).iterator();
    }

    /** The elements in order; empty and one-element results are immutable lists. */
    public static List toList(Object sequence) {
        Iterator it = iteratorOf(sequence);
        if (!it.hasNext()) {
            return Collections.emptyList();
        }
        Object first = it.next();
        if (!it.hasNext()) {
            return Collections.singletonList(first);
        }
        ArrayList list = new ArrayList();
        list.add(first);
        while (it.hasNext()) {
            list.add(it.next());
        }
        return list;
    }

    /** At most count leading elements; a takeable source narrows itself instead of wrapping. */
    public static ChildrenSource take(ChildrenSource sequence, int count) {
        if (count < 0) {
            throw new IllegalArgumentException(("Requested element count " + count + " is less than zero.").toString());
        }
        if (count == 0) {
            return EmptyIterable.INSTANCE;
        }
        if (sequence instanceof TakeableSource) {
            return ((TakeableSource) sequence).take(count);
        }
        return new TakeSequence(sequence, count);
    }
}
