package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Every view below a root in pre-order: a view comes before its own children, and children in
 * their layout order. Children are read when their parent is reached, not up front.
 */
public final class ViewIterator implements Iterator {
    private final ArrayDeque<View> pending = new ArrayDeque<>();

    public ViewIterator(ViewGroup root) {
        pushChildren(root);
    }

    // Pushed last to first, so the first child is popped first.
    private void pushChildren(ViewGroup group) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child != null) {
                pending.push(child);
            }
        }
    }

    @Override
    public final boolean hasNext() {
        return !pending.isEmpty();
    }

    @Override
    public final Object next() {
        if (pending.isEmpty()) {
            throw new NoSuchElementException();
        }
        View view = pending.pop();
        if (view instanceof ViewGroup) {
            pushChildren((ViewGroup) view);
        }
        return view;
    }
}
