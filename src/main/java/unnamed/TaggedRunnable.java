package unnamed;

/** Kind 10: cancels a job (the job of a future that was cancelled or completed). */
public final class TaggedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TaggedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Job job = (Job) this.target;
        if (job != null) {
            job.cancel((ScopeCancellation) null);
        }
    }
}
