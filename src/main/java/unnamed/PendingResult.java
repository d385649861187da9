package unnamed;

import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.LockSupport;

/**
 * A future completed once, by set, setException or cancel. [result] holds the value (NULL for a
 * null value), a FailedResult2 or a Cancellation; [head] is the stack of parked getters and
 * [listeners] the stack of listeners, both swapped for their TOMBSTONE when it completes.
 */
public class PendingResult implements Future {
    /** Whether a cancellation records the stack that cancelled. */
    public static final boolean enabled = Boolean.getBoolean("guava.concurrent.generate_cancellation_cause");
    static final AtomicQueueSynchronizer ATOMIC_HELPER;
    private static final Object NULL = new Object();

    static {
        AtomicQueueSynchronizer helper;
        try {
            helper = new AtomicQueueUpdaters(
                    AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, Thread.class, "thread"),
                    AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, WaiterNode.class, "next"),
                    AtomicReferenceFieldUpdater.newUpdater(PendingResult.class, WaiterNode.class, "head"),
                    AtomicReferenceFieldUpdater.newUpdater(PendingResult.class, QueueRef.class, "listeners"),
                    AtomicReferenceFieldUpdater.newUpdater(PendingResult.class, Object.class, "result"));
        } catch (RuntimeException | Error e) {
            // Field updaters can be missing on some runtimes; locking does the same job.
            helper = new NodeUpdater();
        }
        ATOMIC_HELPER = helper;
    }

    /** The outcome of a cancelled future. */
    private static final class Cancellation {
        final boolean wasInterrupted;
        final Throwable cause;

        Cancellation(boolean wasInterrupted, Throwable cause) {
            this.wasInterrupted = wasInterrupted;
            this.cause = cause;
        }
    }

    public volatile Object result;
    public volatile QueueRef listeners;
    public volatile WaiterNode head;

    private static Object getDoneValue(Object value) throws ExecutionException {
        if (value instanceof Cancellation) {
            CancellationException exception = new CancellationException("Task was cancelled.");
            exception.initCause(((Cancellation) value).cause);
            throw exception;
        }
        if (value instanceof FailedResult2) {
            throw new ExecutionException(((FailedResult2) value).cause);
        }
        return value == NULL ? null : value;
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        Object local = result;
        if (local != null) {
            return getDoneValue(local);
        }
        WaiterNode oldHead = head;
        if (oldHead != WaiterNode.TOMBSTONE) {
            WaiterNode node = new WaiterNode();
            do {
                node.setNext(oldHead);
                if (ATOMIC_HELPER.casHead(this, oldHead, node)) {
                    while (true) {
                        LockSupport.park(this);
                        if (Thread.interrupted()) {
                            removeWaiter(node);
                            throw new InterruptedException();
                        }
                        local = result;
                        if (local != null) {
                            return getDoneValue(local);
                        }
                    }
                }
                oldHead = head;
            } while (oldHead != WaiterNode.TOMBSTONE);
        }
        // The waiters were released, so the result is set.
        return getDoneValue(result);
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long remaining = unit.toNanos(timeout);
        long deadline = System.nanoTime() + remaining;
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        Object local = result;
        if (local != null) {
            return getDoneValue(local);
        }
        if (remaining > 0) {
            WaiterNode oldHead = head;
            if (oldHead != WaiterNode.TOMBSTONE) {
                WaiterNode node = new WaiterNode();
                do {
                    node.setNext(oldHead);
                    if (ATOMIC_HELPER.casHead(this, oldHead, node)) {
                        while (true) {
                            LockSupport.parkNanos(this, remaining);
                            if (Thread.interrupted()) {
                                removeWaiter(node);
                                throw new InterruptedException();
                            }
                            local = result;
                            if (local != null) {
                                return getDoneValue(local);
                            }
                            remaining = deadline - System.nanoTime();
                            if (remaining <= 0) {
                                removeWaiter(node);
                                break;
                            }
                        }
                        break;
                    }
                    oldHead = head;
                } while (oldHead != WaiterNode.TOMBSTONE);
                if (oldHead == WaiterNode.TOMBSTONE) {
                    return getDoneValue(result);
                }
            } else {
                return getDoneValue(result);
            }
        }
        local = result;
        if (local != null) {
            return getDoneValue(local);
        }
        throw new TimeoutException("Waited " + timeout + " " + unit.toString().toLowerCase() + " for " + this);
    }

    /** Unlinks a waiter that gave up, and any other waiter whose thread is gone. */
    private void removeWaiter(WaiterNode node) {
        node.thread = null;
        restart:
        while (true) {
            WaiterNode pred = null;
            WaiterNode curr = head;
            if (curr == WaiterNode.TOMBSTONE) {
                return;
            }
            while (curr != null) {
                WaiterNode succ = curr.next;
                if (curr.thread != null) {
                    pred = curr;
                } else if (pred != null) {
                    pred.next = succ;
                    if (pred.thread == null) {
                        continue restart;
                    }
                } else if (!ATOMIC_HELPER.casHead(this, curr, succ)) {
                    continue restart;
                }
                curr = succ;
            }
            return;
        }
    }

    @Override
    public final boolean isDone() {
        return result != null;
    }

    @Override
    public final boolean isCancelled() {
        return result instanceof Cancellation;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (result != null) {
            return false;
        }
        Cancellation cancellation = new Cancellation(mayInterruptIfRunning,
                enabled ? new CancellationException("Future.cancel() was called.") : null);
        if (!ATOMIC_HELPER.casResult(this, null, cancellation)) {
            return false;
        }
        complete();
        return true;
    }

    public boolean set(Object value) {
        if (ATOMIC_HELPER.casResult(this, null, value == null ? NULL : value)) {
            complete();
            return true;
        }
        return false;
    }

    public boolean setException(Throwable error) {
        if (ATOMIC_HELPER.casResult(this, null, new FailedResult2(error))) {
            complete();
            return true;
        }
        return false;
    }

    /** Runs [listener] on [executor] once this completes; at once if it already has. */
    public final void addListener(Runnable listener, Executor executor) {
        QueueRef oldHead = listeners;
        if (oldHead != QueueRef.TOMBSTONE) {
            QueueRef node = new QueueRef(listener, executor);
            do {
                node.next = oldHead;
                if (ATOMIC_HELPER.casListeners(this, oldHead, node)) {
                    return;
                }
                oldHead = listeners;
            } while (oldHead != QueueRef.TOMBSTONE);
        }
        executeListener(listener, executor);
    }

    private void complete() {
        WaiterNode waiters;
        do {
            waiters = head;
        } while (!ATOMIC_HELPER.casHead(this, waiters, WaiterNode.TOMBSTONE));
        for (WaiterNode node = waiters; node != null; node = node.next) {
            node.unpark();
        }
        QueueRef stack;
        do {
            stack = listeners;
        } while (!ATOMIC_HELPER.casListeners(this, stack, QueueRef.TOMBSTONE));
        // Listeners run in the order they were added.
        QueueRef reversed = null;
        while (stack != null) {
            QueueRef next = stack.next;
            stack.next = reversed;
            reversed = stack;
            stack = next;
        }
        for (QueueRef node = reversed; node != null; node = node.next) {
            executeListener(node.task, node.executor);
        }
    }

    private static void executeListener(Runnable listener, Executor executor) {
        try {
            executor.execute(listener);
        } catch (RuntimeException e) {
            Log.e("PendingResult", "RuntimeException while executing runnable " + listener + " with executor " + executor, e);
        }
    }

    /** What a pending future adds to its description; null for nothing. */
    public String g() {
        return null;
    }

    @Override
    public String toString() {
        Object local = result;
        String info = local == null ? g() : null;
        String state = local == null ? (info == null ? "PENDING" : "PENDING, info=[" + info + "]") : local instanceof Cancellation ? "CANCELLED"
                : local instanceof FailedResult2 ? "FAILURE, cause=[" + ((FailedResult2) local).cause + "]"
                : "SUCCESS, result=[" + (local == NULL ? null : local) + "]";
        return super.toString() + "[status=" + state + "]";
    }
}
