package unnamed;

import java.util.concurrent.Executor;

/**
 * One listener of a pending result, in a singly linked stack; TOMBSTONE marks a stack that has
 * already been run.
 */
public final class QueueRef {
    public static final QueueRef TOMBSTONE = new QueueRef(null, null);
    public final Runnable task;
    public final Executor executor;
    public QueueRef next;

    public QueueRef(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
