package unnamed;

import java.util.concurrent.Executor;

/**
 * An owner whose receiver work runs on [executor].
 */
public final class ExecutorWrapper {
    public final Executor executor;

    public ExecutorWrapper(Executor executor) {
        this.executor = executor;
    }
}
