package unnamed;

/**
 * A view model: state that outlives configuration changes. clear runs once, when its owner is
 * gone for good: pending work is cancelled, then onCleared releases the rest.
 */
public abstract class CancellableRegistry {
    private boolean cleared;

    /** Cancels the work this model still has running. */
    public void cancelAll() {
    }

    public void onCleared() {
    }

    public final void clear() {
        if (cleared) {
            return;
        }
        cleared = true;
        cancelAll();
        onCleared();
    }
}
