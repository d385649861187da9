package unnamed;

public final class RunOnceTask implements Runnable {
    public final LifecycleEvent event;
    public final LifecycleRegistry registry;
    public boolean done;

    public RunOnceTask(LifecycleRegistry registry, LifecycleEvent lifecycleEvent) {
        this.registry = registry;
        this.event = lifecycleEvent;
    }

    @Override
    public final void run() {
        // Delivers the event at most once. If the event throws, done stays false and a later run retries.
        if (!this.done) {
            this.registry.handleLifecycleEvent(this.event);
            this.done = true;
        }
    }
}
