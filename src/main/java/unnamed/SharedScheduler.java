package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The worker pool behind Dispatchers.IO. */
public final class SharedScheduler {
    public static final SharedScheduler INSTANCE = new SharedScheduler();

    public final Pool scheduler = new Pool();

    private SharedScheduler() {
    }

    /** Runs blocking blocks on threads added as needed, the others on the default pool. */
    public static final class Pool {
        private final ExecutorService blockingThreads = Executors.newCachedThreadPool(Scheduler.daemonThreads("Dispatchers.IO"));

        /** tailDispatch (a yield) only asks for the block to run after the current one; both queue it. */
        public final void dispatch(Runnable block, boolean blocking, boolean tailDispatch) {
            (blocking ? this.blockingThreads : Schedulers.DEFAULT.executor).execute(block);
        }
    }
}
