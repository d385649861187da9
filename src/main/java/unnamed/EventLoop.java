package unnamed;

import java.util.ArrayDeque;

/**
 * A thread's queue of resumes that run on it without a dispatch. useCount counts nested users:
 * each unconfined user adds 2^32, so useCount >= 2^32 means an unconfined loop is running here
 * and a new resume must wait in the queue instead of running inline.
 */
public final class EventLoop {
    public long useCount;
    public ArrayDeque<Runnable> unconfinedQueue;

    private static long delta(boolean unconfined) {
        return unconfined ? 4294967296L : 1L;
    }

    public final void enqueue(Runnable task) {
        ArrayDeque<Runnable> queue = this.unconfinedQueue;
        if (queue == null) {
            queue = new ArrayDeque<>();
            this.unconfinedQueue = queue;
        }
        queue.addLast(task);
    }

    public final void incrementUseCount(boolean unconfined) {
        this.useCount += delta(unconfined);
    }

    public final void decrementUseCount(boolean unconfined) {
        this.useCount -= delta(unconfined);
    }

    /** Runs the oldest queued task; false when there was none. */
    public final boolean processNextEvent() {
        ArrayDeque<Runnable> queue = this.unconfinedQueue;
        Runnable task = queue != null ? queue.pollFirst() : null;
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }
}
