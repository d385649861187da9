/*
 * Walks a linked chain of entries starting at head.first and stays usable when entries are
 * removed. visit is given the removed node; if it is the current one, the iterator steps back to
 * its predecessor, or to the not-started state when there is none. The next call to next then
 * yields the entry that followed.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator extends NodeVisitor implements Iterator {
    public LinkedEntry current;
    public boolean atStart;
    public final ObserverMap head;

    public LinkedNodeIterator(ObserverMap head) {
        this.head = head;
        this.atStart = true;
    }

    @Override
    public final void visit(LinkedEntry node) {
        LinkedEntry removed = this.current;
        if (node == removed) {
            this.current = removed.previous;
            this.atStart = removed.previous == null;
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.atStart) {
            return this.head.first != null;
        }
        LinkedEntry entry = this.current;
        return (entry == null || entry.next == null) ? false : true;
    }

    @Override
    public final Object next() {
        if (!this.atStart) {
            LinkedEntry entry = this.current;
            this.current = entry != null ? entry.next : null;
            // Past the end, next returns null instead of throwing.
            return this.current;
        }
        this.atStart = false;
        this.current = this.head.first;
        return this.current;
    }
}
