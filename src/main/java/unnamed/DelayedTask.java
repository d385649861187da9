/*
 * Base for tasks ordered by a nanos deadline inside a TimestampedEvent heap. The heap field links
 * a task to the heap holding it, or to ThemeUtils.REMOVED_MARKER once disposed, after which the
 * task can't be scheduled or attached again. tryScheduleLocked clamps the deadline against the
 * queue's clock and inserts, while dispose removes the task by heapIndex. Both methods lock the
 * task before the heap, so the lock order is task, then heap.
 */
package unnamed;

public abstract class DelayedTask implements Runnable, Comparable, Disposable {
    public long nanos;
    private volatile Object heap;
    /**
     * Position in the heap array, -1 until inserted; dispose passes it to removeAt.
     */
    public int heapIndex;

    public DelayedTask(long nanos) {
        this.nanos = nanos;
        this.heapIndex = -1;
    }

    @Override
    public final void dispose() {
        synchronized (this) {
            Object heap = this.heap;
            // A second dispose returns at once.
            if (heap == ThemeUtils.REMOVED_MARKER) {
                return;
            }
            // Removal only happens for a TimestampedEvent heap; any other value is just replaced
            // by the marker.
            Node2 taskHeap = heap instanceof TimestampedEvent ? (TimestampedEvent) heap : null;
            if (taskHeap != null) {
                synchronized (taskHeap) {
                    // heap is read again after taking the heap's lock before removeAt is called
                    // with heapIndex.
                    Object current = this.heap;
                    if ((current instanceof Node2 ? (Node2) current : null) != null) {
                        taskHeap.removeAt(this.heapIndex);
                    }
                }
            }
            this.heap = ThemeUtils.REMOVED_MARKER;
        }
    }

    /**
     * Returns 0 when inserted, 1 when the event loop's completed flag is set, and 2 when this task
     * was already disposed.
     */
    public final int tryScheduleLocked(long now, TimestampedEvent queue, TaskState eventLoop) {
        synchronized (this) {
            if (this.heap == ThemeUtils.REMOVED_MARKER) {
                return 2;
            }
            synchronized (queue) {
                DelayedTask[] items = queue.items;
                DelayedTask first = items != null ? items[0] : null;
                int flagMask = TaskState.FLAG_MASK;
                if (UnsafeHolder.UNSAFE.getIntVolatile(eventLoop, TaskState.COMPLETED_OFFSET) != 0) {
                    return 1;
                }
                // With an empty queue, the queue clock is set to now.
                if (first == null) {
                    queue.timeMillis = now;
                } else {
                    // now is lowered to the head's deadline if that is earlier, and the queue
                    // clock only moves forward: head 100, now 150, clock 90 gives now 100 and
                    // clock 100; with clock 120, now becomes 120.
                    long firstNanos = first.nanos;
                    if (firstNanos - now < 0) {
                        now = firstNanos;
                    }
                    if (now - queue.timeMillis > 0) {
                        queue.timeMillis = now;
                    } else {
                        now = queue.timeMillis;
                    }
                }
                // A deadline before the clamped time is raised to it, e.g. nanos 80 with now 100
                // becomes 100.
                if (this.nanos - now < 0) {
                    this.nanos = now;
                }
                queue.insert(this);
                return 0;
            }
        }
    }

    @Override
    public final int compareTo(Object obj) {
        // Compares by the sign of the difference, which keeps the order correct across long
        // overflow as long as deadlines lie within half the range of each other.
        long j = (this.nanos - ((DelayedTask) obj).nanos);
        if (j > 0) {
            return 1;
        }
        return j < 0 ? -1 : 0;
    }

    /**
     * Attaching a heap after dispose fails instead of reviving the task.
     */
    public final void setHeap(TimestampedEvent heap) {
        if (this.heap != ThemeUtils.REMOVED_MARKER) {
            this.heap = heap;
        } else {
            Logger3.fail("Failed requirement.");
        }
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.nanos + "]";
    }
}
