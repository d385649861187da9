package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates the child groups of one group of a GroupTable, in order, each as an IndexedIterable
 * whose key is the parent's key with the child's position. Group information passed in is not
 * used: the children come from the table itself.
 */
public final class GroupIterator implements Iterator, ReadOnlyMapMarker {
    public final GroupTable table;
    public final KeyWithIndex key;
    public final int end;
    public int next;
    public int position;

    public GroupIterator(GroupTable table, int parent, SourceInfo sourceInfo, KeyWithIndex key) {
        this.table = table;
        this.key = key;
        // A group's descendants follow it, so its children lie between it and its end.
        this.next = parent + 1;
        this.end = parent + table.groups[parent * 5 + 3];
    }

    @Override
    public final boolean hasNext() {
        return this.next < this.end;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int group = this.next;
        // The next sibling comes after this child's whole subtree.
        this.next = group + this.table.groups[group * 5 + 3];
        return new IndexedIterable(this.table, group, null, new KeyWithIndex(this.key, this.position++));
    }
}
