package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** A coroutine dispatcher that runs blocks on a pool of threads. */
public final class Scheduler extends ExecutorResource {
    public final ExecutorService executor;
    public final String name;

    public Scheduler(ExecutorService executor, String name) {
        this.executor = executor;
        this.name = name;
    }

    @Override
    public final void dispatch(CoroutineContext2 context, Runnable block) {
        this.executor.execute(block);
    }

    @Override
    public final ExecutorService getExecutor() {
        return this.executor;
    }

    /** A dispatcher that runs at most parallelism blocks at once, on threads of its own. */
    public final Dispatcher2 createDispatcher(int parallelism) {
        String name = this.name + ".limitedParallelism(" + parallelism + ")";
        return new Scheduler(Executors.newFixedThreadPool(parallelism, daemonThreads(name)), name);
    }

    /** Pool threads never keep the process alive. */
    public static ThreadFactory daemonThreads(String name) {
        return runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        };
    }

    @Override
    public final void close() {
        this.executor.shutdown();
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
