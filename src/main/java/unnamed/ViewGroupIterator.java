package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates a ViewGroup's children in order (kind 3); remove takes the last child out of the group. */
public final class ViewGroupIterator implements Iterator {
    public final ViewGroup group;
    public final int kind;
    public int index;

    public ViewGroupIterator(ViewGroup group, int kind) {
        this.group = group;
        this.kind = kind;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.group.getChildCount();
    }

    @Override
    public final Object next() {
        View child = this.group.getChildAt(this.index++);
        if (child == null) {
            throw new NoSuchElementException();
        }
        return child;
    }

    @Override
    public final void remove() {
        this.group.removeViewAt(--this.index);
    }
}
