/*
 * Presents a read-only list in one of two modes chosen by constructor: kind 0 exposes the groups
 * of a match as strings, kind 1 wraps another list and maps each index through
 * CollectionUtils.sourceIndex before reading it. The search methods and iterators branch on the
 * same kind.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class MatchGroupsList extends ReadOnlyListBase {
    public final int kind;
    public final Object source;

    @Override
    public boolean contains(Object obj) {
        int i = this.kind;
        if (i == 0) {
            // A non-String can never be a group, so it is rejected without scanning; indexOf and
            // lastIndexOf return -1 the same way.
            return !(obj instanceof String) ? false : super.contains((String) obj);
        }
        return super.contains(obj);
    }

    public MatchGroupsList(MatchResult matchResult) {
        super(0);
        this.kind = 0;
        this.source = matchResult;
    }

    @Override
    public Iterator iterator() {
        // Kind 1 uses IndexedListIterator over this list from index 0; kind 0 keeps the base
        // iterator.
        return this.kind != 1 ? super.iterator() : new IndexedListIterator(this, 0);
    }

    @Override
    public int lastIndexOf(Object obj) {
        int i = this.kind;
        if (i == 0) {
            return !(obj instanceof String) ? -1 : super.lastIndexOf((String) obj);
        }
        return super.lastIndexOf(obj);
    }

    @Override
    public ListIterator listIterator() {
        return this.kind != 1 ? super.listIterator() : new IndexedListIterator(this, 0);
    }

    @Override
    public final int size() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                // Group 0 is the whole match, hence the +1: a pattern with two groups gives size
                // 3.
                return ((MatchResult) obj).result.groupCount() + 1;
            default:
                return ((List) obj).size();
        }
    }

    @Override
    public final Object get(int i) {
        int kind = this.kind;
        Object obj = this.source;
        switch (kind) {
            case 0:
                String group = ((MatchResult) obj).result.group(i);
                // A group that took no part in the match comes back null and is reported as the
                // empty string.
                return group == null ? "" : group;
            default:
                return ((List) obj).get(CollectionUtils.sourceIndex(i, this));
        }
    }

    @Override
    public int indexOf(Object obj) {
        int i = this.kind;
        if (i == 0) {
            return !(obj instanceof String) ? -1 : super.indexOf((String) obj);
        }
        return super.indexOf(obj);
    }

    public MatchGroupsList(List list) {
        super(0);
        this.kind = 1;
        // Throws NullPointerException at once for a null list.
        list.getClass();
        this.source = list;
    }

    @Override
    public ListIterator listIterator(int i) {
        return this.kind != 1 ? super.listIterator(i) : new IndexedListIterator(this, i);
    }
}
