package unnamed;

public final class RunOnceTask implements Runnable {
    public final LifecycleEvent event;
    public final v12 registry;
    public boolean done;

    public RunOnceTask(v12 registry, LifecycleEvent lifecycleEvent) {
        this.registry = registry;
        this.event = lifecycleEvent;
    }

    @Override
    public final void run() {
        // Delivers the event at most once. If e throws, done stays false and a later run retries.
        if (!this.done) {
            this.registry.e(this.event);
            this.done = true;
        }
    }
}
