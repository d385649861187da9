/*
 * Presents the values stored under one key of a SupplierMultimap as a List, passing each call to a
 * backing collection while keeping the store's totalSize and its map in step. When the backing
 * list goes from empty to non-empty, putIntoMap registers it under the key, and when it becomes
 * empty, removeFromMapIfEmpty drops the key. Views made by subList share the key and point at a
 * parent, and those two helpers plus refreshDelegate climb to the top of that chain, so within
 * this class only a view with no parent reads or writes the map. Reads and most writes first call
 * refreshDelegate to pick up a list stored by another view.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class WrappedList extends AbstractCollection implements List {
    public final Object key;
    /**
     * The parent's delegate as seen at construction; refreshDelegate compares it by identity to
     * detect that the parent has switched to another collection.
     */
    public final Collection parentDelegate;
    /**
     * Always the same object as store, because the constructor assigns both from one argument;
     * some methods update totalSize through one and some through the other.
     */
    public final SupplierMultimap rootStore;
    public final SupplierMultimap store;
    /**
     * Not final, because a parentless view that is empty may swap it for the collection found in
     * the map.
     */
    public Collection delegate;
    public final WrappedList parent;

    public WrappedList(SupplierMultimap supplierMultimap, Object obj, List list, WrappedList wrappedList) {
        this.rootStore = supplierMultimap;
        this.store = supplierMultimap;
        this.key = obj;
        this.delegate = list;
        this.parent = wrappedList;
        this.parentDelegate = wrappedList == null ? null : wrappedList.delegate;
    }

    /**
     * Stores the delegate of the view at the top of the parent chain under key; a sublist defers
     * to its parent because its own delegate is only a range of the parent's list.
     */
    public final void putIntoMap() {
        WrappedList list = this.parent;
        if (list != null) {
            list.putIntoMap();
        } else {
            this.store.map.put(this.key, this.delegate);
        }
    }

    @Override // java.util.Collection, java.util.List
    public final boolean add(Object obj) {
        refreshDelegate();
        // Emptiness is captured before adding so that only the empty-to-one step registers the
        // list: adding to an empty list raises totalSize by 1 and calls putIntoMap, while adding
        // to a list of 3 only raises totalSize.
        boolean wasEmpty = this.delegate.isEmpty();
        boolean added = this.delegate.add(obj);
        if (added) {
            this.store.totalSize++;
            if (wasEmpty) {
                putIntoMap();
            }
        }
        return added;
    }

    @Override // java.util.List
    public final boolean addAll(int i, Collection collection) {
        // An empty argument returns false at once, leaving the map and the count untouched.
        if (collection.isEmpty()) {
            return false;
        }
        // size() also runs refreshDelegate, so the insert works on the current collection; the
        // count change is measured from sizes, e.g. 2 before and 5 after adds 3.
        int oldSize = size();
        boolean added = ((List) this.delegate).addAll(i, collection);
        if (added) {
            this.rootStore.totalSize += this.delegate.size() - oldSize;
            if (oldSize == 0) {
                putIntoMap();
            }
        }
        return added;
    }

    // Re-reads the backing collection from the map, or checks that the parent's delegate is unchanged.
    public final void refreshDelegate() {
        // The parent is refreshed first, so the chain is checked from the top down before this
        // view's captured delegate is compared.
        WrappedList list = this.parent;
        if (list != null) {
            list.refreshDelegate();
            if (list.delegate != this.parentDelegate) {
                DispatchHelper2.throwConcurrentModification();
                return;
            }
            return;
        }
        // Only an empty view reloads, which lets a view created before any values existed pick up
        // the list another view later stored under the key.
        if (this.delegate.isEmpty()) {
            Collection collection = (Collection) this.store.map.get(this.key);
            if (collection != null) {
                this.delegate = collection;
            }
        }
    }

    /**
     * A sublist that becomes empty does not remove the key while the top view's list still holds
     * elements.
     */
    public final void removeFromMapIfEmpty() {
        WrappedList list = this.parent;
        if (list != null) {
            list.removeFromMapIfEmpty();
        } else if (this.delegate.isEmpty()) {
            this.store.map.remove(this.key);
        }
    }

    @Override // java.util.Collection, java.util.List
    public final void clear() {
        int oldSize = size();
        // Returns before clearing when there is nothing to clear, so totalSize and the map are not
        // touched.
        if (oldSize == 0) {
            return;
        }
        this.delegate.clear();
        // Subtracts the size read before clearing; e.g. clearing 4 elements lowers totalSize by 4.
        this.store.totalSize -= oldSize;
        removeFromMapIfEmpty();
    }

    @Override // java.util.Collection, java.util.List
    public final boolean contains(Object obj) {
        refreshDelegate();
        return this.delegate.contains(obj);
    }

    @Override // java.util.Collection, java.util.List
    public final boolean containsAll(Collection collection) {
        refreshDelegate();
        return this.delegate.containsAll(collection);
    }

    @Override // java.util.Collection, java.util.List
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        refreshDelegate();
        return this.delegate.equals(obj);
    }

    @Override // java.util.List
    public final Object get(int i) {
        refreshDelegate();
        return ((List) this.delegate).get(i);
    }

    @Override // java.util.Collection, java.util.List
    public final int hashCode() {
        refreshDelegate();
        return this.delegate.hashCode();
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        refreshDelegate();
        return ((List) this.delegate).indexOf(obj);
    }

    @Override // java.util.Collection, java.util.List
    public final Iterator iterator() {
        refreshDelegate();
        return new WrappedIterator(this);
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        refreshDelegate();
        return ((List) this.delegate).lastIndexOf(obj);
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        refreshDelegate();
        return new WrappedListIterator(this);
    }

    @Override // java.util.Collection, java.util.List
    public final boolean remove(Object obj) {
        refreshDelegate();
        boolean removed = this.delegate.remove(obj);
        if (removed) {
            this.store.totalSize--;
            removeFromMapIfEmpty();
        }
        return removed;
    }

    @Override // java.util.Collection, java.util.List
    public final boolean removeAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        // E.g. 5 elements with 3 removed leaves 2, so 2 - 5 adds -3 to totalSize, and the key is
        // dropped only if nothing is left.
        int oldSize = size();
        boolean removed = this.delegate.removeAll(collection);
        if (removed) {
            this.store.totalSize += this.delegate.size() - oldSize;
            removeFromMapIfEmpty();
        }
        return removed;
    }

    @Override // java.util.Collection, java.util.List
    public final boolean retainAll(Collection collection) {
        // A null argument fails here with NullPointerException before any state changes.
        collection.getClass();
        int oldSize = size();
        boolean changed = this.delegate.retainAll(collection);
        if (changed) {
            this.store.totalSize += this.delegate.size() - oldSize;
            removeFromMapIfEmpty();
        }
        return changed;
    }

    @Override // java.util.List
    public final Object set(int i, Object obj) {
        refreshDelegate();
        // set replaces an element in place, so neither the count nor the map changes.
        return ((List) this.delegate).set(i, obj);
    }

    @Override // java.util.Collection, java.util.List
    public final int size() {
        refreshDelegate();
        return this.delegate.size();
    }

    @Override // java.util.List
    public final List subList(int fromIndex, int toIndex) {
        refreshDelegate();
        List view = ((List) this.delegate).subList(fromIndex, toIndex);
        // The new view's parent is this view's parent, or this view when it has none, and it
        // shares rootStore and key; a RandomAccessList is made when the range supports random
        // access.
        WrappedList list = this.parent;
        if (list == null) {
            list = this;
        }
        boolean z = view instanceof RandomAccess;
        SupplierMultimap supplierMultimap = this.rootStore;
        Object obj = this.key;
        return z ? new RandomAccessList(supplierMultimap, obj, view, list) : new WrappedList(supplierMultimap, obj, view, list);
    }

    @Override // java.util.Collection, java.util.List
    public final String toString() {
        refreshDelegate();
        return this.delegate.toString();
    }

    @Override // java.util.List
    public final ListIterator listIterator(int i) {
        refreshDelegate();
        return new WrappedListIterator(this, i);
    }

    @Override // java.util.List
    public final Object remove(int i) {
        refreshDelegate();
        // An index out of range throws here, before totalSize is lowered or the map is checked.
        Object removed = ((List) this.delegate).remove(i);
        this.rootStore.totalSize--;
        removeFromMapIfEmpty();
        return removed;
    }

    @Override // java.util.List
    public final void add(int i, Object obj) {
        refreshDelegate();
        boolean wasEmpty = this.delegate.isEmpty();
        ((List) this.delegate).add(i, obj);
        // As with remove(int), a bad index throws before the count rises; otherwise exactly one
        // element was inserted, so the count goes up by 1.
        this.rootStore.totalSize++;
        if (wasEmpty) {
            putIntoMap();
        }
    }

    @Override // java.util.Collection, java.util.List
    public final boolean addAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int oldSize = size();
        // Appends at the end, with the same count and registration rule as the indexed addAll.
        boolean added = this.delegate.addAll(collection);
        if (added) {
            this.store.totalSize += this.delegate.size() - oldSize;
            if (oldSize == 0) {
                putIntoMap();
            }
        }
        return added;
    }
}
