/*
 * Base display listener holding a Choreographer and a DisplayManager; it ignores added and removed
 * displays and leaves onDisplayChanged, startFrames and stopFrames to subclasses.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

public abstract class DisplayRefreshListener implements DisplayManager.DisplayListener {
    public final Choreographer choreographer;
    public final DisplayManager displayManager;
    /* access to fields from multiple threads */
    public volatile long lastVsyncNanos;
    public volatile long lastRefreshNanos;

    public DisplayRefreshListener(Choreographer choreographer, DisplayManager displayManager) {
        this.choreographer = choreographer;
        this.displayManager = displayManager;

        // Both timestamps start at Long.MIN_VALUE + 1 before any value is recorded, and because
        // they are volatile, a write on one thread is visible to readers on others.
        lastVsyncNanos = Long.MIN_VALUE + 1;
        lastRefreshNanos = Long.MIN_VALUE + 1;
    }

    public abstract void startFrames();

    public abstract void stopFrames();

    @Override
    public final void onDisplayAdded(int displayId) {
        // no-op
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
        // no-op
    }
}
