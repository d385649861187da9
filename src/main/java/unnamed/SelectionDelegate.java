package unnamed;

public final class SelectionDelegate implements SelectionLifecycle {
    public final SelectionTracker tracker;

    public SelectionDelegate(SelectionTracker tracker) {
        this.tracker = tracker;
    }

    public final void resumeSelection() {
        SelectionTracker tracker = this.tracker;
        // Resumes only while the tracker still holds a scope; stopSelection always forwards.
        if (((CoroutineScopeHolder) tracker.holderRef.get()) != null) {
            tracker.delegate.resume();
        }
    }

    public final void stopSelection() {
        this.tracker.delegate.stop();
    }
}
