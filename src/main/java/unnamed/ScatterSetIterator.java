package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates the elements of a ScatterSetView's set in slot order; remove drops the last one. */
public final class ScatterSetIterator implements Iterator {
    public final SlotSet set;
    public int next;
    public int last = -1;

    public ScatterSetIterator(ScatterSetView view) {
        this.set = view.mutableSet;
        this.next = this.set.nextFullSlot(0);
    }

    @Override
    public final boolean hasNext() {
        return this.next >= 0;
    }

    @Override
    public final Object next() {
        if (this.next < 0) {
            throw new NoSuchElementException();
        }
        this.last = this.next;
        this.next = this.set.nextFullSlot(this.next + 1);
        return this.set.keys[this.last];
    }

    @Override
    public final void remove() {
        if (this.last < 0) {
            throw new IllegalStateException();
        }
        this.set.removeAt(this.last);
        this.last = -1;
    }
}
