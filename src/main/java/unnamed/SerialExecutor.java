package unnamed;

import java.util.ArrayDeque;

/**
 * A dispatcher that runs at most parallelism blocks at once on the dispatcher beneath it. Each
 * worker is a TaskRunnable of kind 5 that keeps taking blocks from the queue through nextTask.
 */
public final class SerialExecutor extends Dispatcher2 {
    public final Dispatcher2 dispatcher;
    private final int parallelism;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private int runningWorkers;

    public SerialExecutor(Dispatcher2 dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(CoroutineContext2 context, Runnable block) {
        Runnable first;
        synchronized (queue) {
            queue.add(block);
            // A running worker will reach the block; a new one starts only below the limit.
            if (runningWorkers >= parallelism) {
                return;
            }
            runningWorkers++;
            first = queue.poll();
        }
        dispatcher.dispatch(this, new TaskRunnable(5, this, first, false));
    }

    /** The next queued block, or null; a null return also retires the calling worker. */
    public Runnable nextTask() {
        synchronized (queue) {
            Runnable next = queue.poll();
            if (next == null) {
                runningWorkers--;
            }
            return next;
        }
    }
}
