package unnamed;

/** A waiter parked in a channel cell while the cell is being expanded; waiter is the real one. */
public final class BufferWaiter {
    public final Object waiter;

    public BufferWaiter(Object waiter) {
        this.waiter = waiter;
    }
}
