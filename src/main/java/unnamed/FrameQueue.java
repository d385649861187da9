package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The decoder thread's input queue. It holds at most capacity frames; when a new frame would
 * exceed that, the queued frames are dropped and an OverflowMessage tells the decoder to recover.
 * Config and control messages are never dropped by clear, so their waiters still get an answer.
 */
public final class FrameQueue {
    public final int capacity;
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue();

    public FrameQueue(int capacity) {
        this.capacity = capacity;
    }

    public final synchronized void push(FrameData item) {
        if (item instanceof Frame2 && backlog().count >= capacity) {
            clear();
            queue.offer(OverflowMessage.INSTANCE);
        }
        queue.offer(item);
    }

    /** The queue size and the receive time of its head frame. */
    public final synchronized QueueEntry peek() {
        Object head = queue.peek();
        Number timestamp = head instanceof Frame2 ? Long.valueOf(((Frame2) head).receivedNanos) : null;
        return new QueueEntry(queue.size(), timestamp);
    }

    public final synchronized BacklogStats backlog() {
        int count = 0;
        long total = 0L;
        for (Object item : queue) {
            if (item instanceof Frame2) {
                count++;
                total += ((Frame2) item).nalus.length;
            }
        }
        return new BacklogStats(count, total);
    }

    /** Drops the queued frames. */
    public final synchronized void clear() {
        Iterator it = queue.iterator();
        while (it.hasNext()) {
            if (it.next() instanceof Frame2) {
                it.remove();
            }
        }
    }

    /** Takes every queued item out. */
    public final synchronized ArrayList drainAll() {
        ArrayList items = new ArrayList();
        queue.drainTo(items);
        return items;
    }
}
