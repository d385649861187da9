package unnamed;

import java.util.concurrent.Callable;

/** Kind 0: runs a connect attempt on a worker thread and gives its Boolean result. */
public final class ProbeRunnable implements Callable {
    public final ValueProvider3 task;
    public final int kind;

    public ProbeRunnable(ValueProvider3 task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        return (Boolean) task.provide();
    }
}
