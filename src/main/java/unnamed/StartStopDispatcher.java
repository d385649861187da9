/*
 * Process-wide singleton that owns a LifecycleRegistry and turns activity callbacks into lifecycle
 * events. When the resumed count reaches 1, it dispatches ON_RESUME once if still pending, and
 * otherwise cancels the delayed pause task.
 */
package unnamed;

import android.os.Handler;

public final class StartStopDispatcher implements LifecycleOwner {
    public static final StartStopDispatcher INSTANCE = new StartStopDispatcher();
    // startCount counts resumed activities, stopCount started ones.
    public int startCount;
    public int stopCount;
    public Handler handler;
    public boolean pendingResume = true;
    public boolean dispatchEnabled = true;
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final TaskRunner delayedPauseTask = new TaskRunner(this, 21);
    public final FragmentCallback fragmentCallback = new FragmentCallback(this);

    public final void activityResumed() {
        int resumeCount = ++this.startCount;
        if (resumeCount == 1) {
            if (this.pendingResume) {
                this.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
                this.pendingResume = false;
                return;
            }
            // Reached only when the resume is no longer pending, and handler must have been
            // assigned by then because it is dereferenced here.
            Handler handler = this.handler;
            handler.removeCallbacks(this.delayedPauseTask);
        }
    }

    @Override // unnamed.LifecycleOwner
    public final LifecycleRegistry getLifecycle() {
        return this.lifecycleRegistry;
    }
}
