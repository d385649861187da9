/*
 * Links selection lifecycle events to a ScopeRegistry's keyboard. Resuming shows the keyboard only
 * while a current scope is set; stopping always hides it.
 */
package unnamed;

public final class SelectionDelegate implements SelectionLifecycle {
    public final ScopeRegistry tracker;

    public SelectionDelegate(ScopeRegistry tracker) {
        this.tracker = tracker;
    }

    public final void resumeSelection() {
        ScopeRegistry tracker = this.tracker;
        if (((CoroutineScopeHolder) tracker.currentScope.get()) != null) {
            tracker.actionQueue.showKeyboard();
        }
    }

    public final void stopSelection() {
        this.tracker.actionQueue.hideKeyboard();
    }
}
