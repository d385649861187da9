/*
 * List iterator over a bu2 vector whose elements sit in a trie under vector.m and a trailing array
 * vector.n. The cursor h and size i come from j1. A kz3 leaf walker serves indices below the tail
 * start, and higher indices are read from vector.n directly. Each mutation goes through the
 * vector. Afterwards the iterator takes the new e() as expectedModCount and rebuilds the walker
 * with resetLeaf, so later comodification checks pass.
 */
package unnamed;

public final class VectorIterator extends j1 {
    public final bu2 vector;
    public kz3 leafNode;
    public int lastReturned;
    public int expectedModCount;

    public VectorIterator(final bu2 vector, final int index) {
        super(index, vector.o);
        this.vector = vector;
        this.expectedModCount = vector.e();
        this.lastReturned = -1;
        this.resetLeaf();
    }

    public final void resetLeaf() {
        final bu2 vector = this.vector;
        final Object[] root = vector.m;
        if (root == null) {
            this.leafNode = null;
            return;
        }
        // Start index of vector.n: size − 1 rounded down to a multiple of 32; for example, size 70
        // gives 69 & ~31 = 64.
        final int lastIndex = vector.o - 1 & 0xFFFFFFE0;
        int index;
        // Clamps the cursor so the walker never starts past the tail boundary.
        if ((index = this.h) > lastIndex) {
            index = lastIndex;
        }
        // For example, k = 5 gives a height of 2.
        final int height = vector.k / 5 + 1;
        final kz3 leaf = this.leafNode;
        if (leaf == null) {
            // Only the first call allocates; later calls reposition the same walker.
            this.leafNode = new kz3(root, index, lastIndex, height);
        }
        else {
            leaf.h = index;
            leaf.i = lastIndex;
            leaf.j = height;
            Object[] path = leaf.k;
            // Reuse the path array unless it is too short
            if (path.length < height) {
                path = new Object[height];
                leaf.k = path;
            }
            path[0] = root;
            int atEnd = 0;
            // At the boundary, the walker is placed one step back (index − 1) and its l flag is
            // set.
            if (index == lastIndex) {
                atEnd = 1;
            }
            leaf.l = (atEnd != 0);
            leaf.b(index - atEnd, 1);
        }
    }

    @Override
    public final void add(final Object o) {
        this.checkForComodification();
        final int index = this.h;
        final bu2 vector = this.vector;
        vector.add(index, o);
        ++this.h;
        this.i = vector.a();
        this.expectedModCount = vector.e();
        this.lastReturned = -1;
        this.resetLeaf();
    }

    public final void checkForComodification() {
        // Any change made to the vector outside this iterator alters e() and leads to s21.c().
        if (this.expectedModCount != this.vector.e()) {
            s21.c();
        }
    }

    @Override
    public final Object next() {
        this.checkForComodification();
        if (this.hasNext()) {
            final int index = this.h;
            this.lastReturned = index;
            final kz3 leafNode = this.leafNode;
            final bu2 vector = this.vector;
            // With no trie, every element is in vector.n and is indexed directly.
            if (leafNode == null) {
                final Object[] tail = vector.n;
                this.h = index + 1;
                return tail[index];
            }
            if (leafNode.hasNext()) {
                ++this.h;
                return leafNode.next();
            }
            final Object[] tail = vector.n;
            final int current = this.h;
            this.h = current + 1;
            // For example, leaf.i = 64 and h = 66 read vector.n[2].
            return tail[current - leafNode.i];
        }
        else {
            kb1.a();
            return null;
        }
    }

    @Override
    public final Object previous() {
        this.checkForComodification();
        if (this.hasPrevious()) {
            final int index = this.h;
            this.lastReturned = index - 1;
            final kz3 leafNode = this.leafNode;
            final bu2 vector = this.vector;
            if (leafNode == null) {
                this.h = index - 1;
                return vector.n[index - 1];
            }
            final int i = leafNode.i;
            // The previous element lies in vector.n; for example, index 65 with i = 64 reads
            // vector.n[0].
            if (index > i) {
                this.h = index - 1;
                return vector.n[index - 1 - i];
            }
            this.h = index - 1;
            return leafNode.previous();
        }
        else {
            kb1.a();
            return null;
        }
    }

    @Override
    public final void remove() {
        this.checkForComodification();
        final int lastReturned = this.lastReturned;
        if (lastReturned != -1) {
            final bu2 vector = this.vector;
            vector.b(lastReturned);
            final int lastReturned2 = this.lastReturned;
            final int index = this.h;
            int newIndex;
            // After next, the removed element was before the cursor, so the cursor steps back (4
            // removed, h 5 becomes 4); after previous, the cursor stays.
            if (lastReturned2 < index) {
                newIndex = lastReturned2;
            }
            else {
                newIndex = index;
            }
            this.h = newIndex;
            this.i = vector.a();
            this.expectedModCount = vector.e();
            this.lastReturned = -1;
            this.resetLeaf();
        }
        else {
            // Reached when there was no next or previous since the last add or remove.
            mc3.a();
        }
    }

    @Override
    public final void set(final Object o) {
        this.checkForComodification();
        final int lastReturned = this.lastReturned;
        if (lastReturned != -1) {
            final bu2 vector = this.vector;
            vector.set(lastReturned, o);
            // The size is unchanged, so i stays; lastReturned is kept, so set may be called again.
            this.expectedModCount = vector.e();
            this.resetLeaf();
        }
        else {
            mc3.a();
        }
    }
}
