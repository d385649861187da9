package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A segment of a lock-free segment list: its id and a counter that packs the cleaned slots (low
 * 16 bits) with the pointers to it (high bits). A segment whose slots are all cleaned, and that
 * is not the tail, is removed from the list.
 */
public abstract class Segment extends LinkedNode {
    public final long id;
    private final AtomicInteger cleanedAndPointers;

    public Segment(long id, Segment prev, int pointers) {
        super(prev);
        this.id = id;
        this.cleanedAndPointers = new AtomicInteger(pointers << 16);
    }

    /** The number of slots in each segment. */
    public abstract int getSegmentSize();

    /** The waiter in slotIndex was cancelled while running in context. */
    public abstract void resumeSlot(int slotIndex, CoroutineContext2 context);

    @Override
    public boolean isRemoved() {
        return this.cleanedAndPointers.get() == getSegmentSize() && getNext() != null;
    }

    /** One more slot is cleaned; the last one removes the segment. */
    public final void onSlotCleaned() {
        if (this.cleanedAndPointers.incrementAndGet() == getSegmentSize()) {
            removeNode();
        }
    }
}
