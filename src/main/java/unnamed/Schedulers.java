package unnamed;

import java.util.concurrent.Executors;

/** The shared dispatchers. */
public final class Schedulers {
    /** For CPU-bound work: as many threads as processors, at least two. */
    public static final Scheduler DEFAULT = new Scheduler(
            Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()),
                    Scheduler.daemonThreads("Dispatchers.Default")), "Dispatchers.Default");

    private Schedulers() {
    }
}
