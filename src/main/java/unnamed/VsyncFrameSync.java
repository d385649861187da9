/*
 * Tracks display vsync timing through Choreographer vsync callbacks. startFrames registers for
 * display changes and requests a vsync. Each onVsync stores the frame time and the refresh
 * interval, then schedules a DispatchRunnable 500 ms later on handler. stopFrames unregisters,
 * cancels pending work and resets both stored times to the marker value that onVsync uses when no
 * interval is known. A change on display 0 requests a new vsync.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.Choreographer;

public final class VsyncFrameSync extends DisplayRefreshListener implements Choreographer.VsyncCallback {

    public final Handler handler = Bundler.createHandler(null);

    public VsyncFrameSync(Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
    }

    @Override
    public final void startFrames() {
        // The display listener gets a second createHandler result rather than the handler field.
        displayManager.registerDisplayListener(this, Bundler.createHandler(null));
        // Removing the callback before posting keeps only one vsync request pending, even when
        // startFrames runs twice.
        choreographer.removeVsyncCallback(this);
        choreographer.postVsyncCallback(this);
    }

    @Override
    public final void stopFrames() {
        displayManager.unregisterDisplayListener(this);
        handler.removeCallbacksAndMessages(null);
        choreographer.removeVsyncCallback(this);
        lastVsyncNanos = -9223372036854775807L;
        lastRefreshNanos = -9223372036854775807L;
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        if (displayId == 0) {
            handler.removeCallbacksAndMessages(null);
            choreographer.removeVsyncCallback(this);
            choreographer.postVsyncCallback(this);
        }
    }

    public final void onVsync(Choreographer.FrameData frameData) {
        lastVsyncNanos = frameData.getFrameTimeNanos();
        Choreographer.FrameTimeline[] timelines = frameData.getFrameTimelines();
        long refreshNanos;
        if (timelines.length >= 2) {
            // The interval is the gap between the expected present times of the first two
            // timelines. For example, they are about 16,666,666 ns apart at 60 Hz. A zero gap, or
            // fewer than two timelines, stores the marker instead.
            long delta = timelines[1].getExpectedPresentationTimeNanos() - timelines[0].getExpectedPresentationTimeNanos();
            refreshNanos = delta != 0 ? delta : -9223372036854775807L;
        } else {
            refreshNanos = -9223372036854775807L;
        }
        lastRefreshNanos = refreshNanos;
        // Any earlier pending runnable is cancelled before posting, so at most one waits on
        // handler at a time.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new DispatchRunnable(this, 0), 500L);
    }
}
