package unnamed;

/** Kind 28 runs, on the thread that runs it, the work queued in MainThread.pending. */
public final class MultiRunnable implements Runnable {
    public final int kind;

    public MultiRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        Runnable task;
        while ((task = MainThread.pending.poll()) != null) {
            task.run();
        }
    }
}
