package unnamed;

/**
 * A pending load of the media route button (TaskRunnable kind 0): once the view arrives it takes
 * the place of placeholder in parent and holder's controller attaches to it.
 */
public final class MediaRouteButtonLoad {
    public final Object parent;
    public final Object placeholder;
    public final Object holder;

    public MediaRouteButtonLoad(Object parent, Object placeholder, Object holder) {
        this.parent = parent;
        this.placeholder = placeholder;
        this.holder = holder;
    }

    /** A failed load leaves the placeholder in place; the cause is only logged. */
    public final void onFailure(Throwable error) {
        Logger3.logWarning("Failed to load the media route button: " + error);
    }
}
