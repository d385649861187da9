package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs short background jobs on a shared pool.
 */
public final class Tasks {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "carlife-task");
        thread.setDaemon(true);
        return thread;
    });

    private Tasks() {
    }

    public static void execute(Runnable task) {
        POOL.execute(task);
    }
}
