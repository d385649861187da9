/*
 * Holds the cursor state for iterating a HashTable stored in data. index moves past negative keys,
 * which mark empty entries. lastReturned is the entry that remove deletes, and expectedModCount is
 * checked against the table's modCount. getShortAt reads the same fields another way: data as a
 * ByteBuffer, lastReturned as the base offset and expectedModCount as the limit.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class HashIterator2 {
    public int lastReturned;
    public Object data;
    public int index;
    public int expectedModCount;


    /**
     * Example: with lastReturned 4, index 2 reads the short at byte 6; indices at or past the
     * limit return 0.
     */
    public int getShortAt(int index) {
        if (index < this.expectedModCount) {
            return ((ByteBuffer) this.data).getShort(this.lastReturned + index);
        }
        return 0;
    }

    public void checkModCount() {
        if (((HashTable) this.data).modCount == this.expectedModCount) {
            return;
        }
        Logger.throwConcurrentModification();
    }

    public void skipEmptyEntries() {
        while (this.index < ((HashTable) this.data).size
                && ((HashTable) this.data).keys[this.index] < 0) {
            ++this.index;
        }
    }

    public boolean hasNext() {
        return this.index < ((HashTable) this.data).size;
    }

    public void remove() {
        HashTable alias = (HashTable) this.data;

        this.checkModCount();

        // After removing, lastReturned is reset to -1, which makes a second remove fail, and
        // expectedModCount is synced again so the iterator's own change does not look like a
        // concurrent one.
        if (lastReturned != -1) {
            alias.compact();
            alias.removeEntry(lastReturned);
            lastReturned = -1;
            expectedModCount = alias.modCount;
            return;
        }
        DebugLog.illegalState("Call next() before removing element from the iterator.");
    }

    public HashIterator2(int zero_capacity_zero_type) {
    }

    public HashIterator2() {
        if (SteeringManifestParser.instance == null) {
            SteeringManifestParser.instance = new SteeringManifestParser();
        }
    }
}
