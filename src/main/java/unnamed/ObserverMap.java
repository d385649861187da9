package unnamed;

import java.util.WeakHashMap;

/**
 * A linked map that can be changed while it is iterated: removing an entry tells every live
 * iterator (kept in iterators) so it can step around it.
 */
public final class ObserverMap {
    public LinkedEntry first;
    public LinkedEntry last;
    public int size;
    public final WeakHashMap<NodeVisitor, Boolean> iterators = new WeakHashMap<>();

    public final LinkedEntry find(Object key) {
        LinkedEntry entry = this.first;
        while (entry != null && !entry.key.equals(key)) {
            entry = entry.next;
        }
        return entry;
    }

    /** Adds the pair unless key is present; returns the value already stored, or null. */
    public final Object putIfAbsent(Object key, Object value) {
        LinkedEntry existing = find(key);
        if (existing != null) {
            return existing.value;
        }
        LinkedEntry entry = new LinkedEntry(key, value);
        this.size++;
        if (this.last == null) {
            this.first = entry;
        } else {
            this.last.next = entry;
            entry.previous = this.last;
        }
        this.last = entry;
        return null;
    }

    public final Object remove(Object key) {
        LinkedEntry entry = find(key);
        if (entry == null) {
            return null;
        }
        this.size--;
        for (NodeVisitor iterator : this.iterators.keySet()) {
            iterator.visit(entry);
        }
        if (entry.previous != null) {
            entry.previous.next = entry.next;
        } else {
            this.first = entry.next;
        }
        if (entry.next != null) {
            entry.next.previous = entry.previous;
        } else {
            this.last = entry.previous;
        }
        entry.next = null;
        entry.previous = null;
        return entry.value;
    }
}
