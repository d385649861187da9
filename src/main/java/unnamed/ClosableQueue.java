package unnamed;

/**
 * A queue filled by a producer thread: refCount is how many items are still owed, config makes
 * them, and closeRequested or a null item ends production (closed). owner is the producing
 * thread while it runs. All fields are guarded by lock, which is notified on every change.
 */
public final class ClosableQueue {
    public final Object lock = new Object();
    public final ArrayDequeLike queue = new ArrayDequeLike();
    public final Producer config;
    public int refCount;
    public boolean closeRequested;
    public boolean closed;
    public Thread owner;

    public ClosableQueue(Producer config) {
        this.config = config;
    }

    /** Makes the next item, or null when there are no more. */
    public interface Producer {
        Object produce();
    }
}
