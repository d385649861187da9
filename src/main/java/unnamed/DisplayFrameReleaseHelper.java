/*
 * Keeps the latest vsync timestamp and the refresh period of the default display up to date.
 * startFrames registers for display changes, posts a frame callback and reads the refresh period.
 * doFrame records each vsync time and then re-arms itself. onDisplayChanged re-reads the period
 * when the default display changes. stopFrames undoes the registration and callback and resets
 * both values to the sentinel -9223372036854775807, one above Long.MIN_VALUE.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;
import android.view.Display;

/** Tracks vsync timing and the refresh rate of the default display. */
public final class DisplayFrameReleaseHelper extends DisplayRefreshListener implements Choreographer.FrameCallback {

  @Override
  public final void startFrames() {
    displayManager.registerDisplayListener(this, Bundler.createHandler(null));
    Choreographer choreographer = this.choreographer;
    // Removing the callback before posting it keeps a repeated start from queueing this callback
    // twice.
    choreographer.removeFrameCallback(this);
    choreographer.postFrameCallback(this);

    Display primaryDisplay = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
    if (primaryDisplay != null) {
      // The period is 1e9 divided by the rate in Hz, truncated; for example, 60 Hz gives 16666666
      // ns.
      lastRefreshNanos = (long) (1E09 / primaryDisplay.getRefreshRate());
    } else {
      Logger2.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
      lastRefreshNanos = -9223372036854775807L;
    }
  }

  @Override
  public final void stopFrames() {
    displayManager.unregisterDisplayListener(this);
    choreographer.removeFrameCallback(this);
    lastVsyncNanos = -9223372036854775807L;
    lastRefreshNanos = -9223372036854775807L;
  }

  @Override
  public final void doFrame(long vsyncNanos) {
    lastVsyncNanos = vsyncNanos;
    Choreographer choreographer = this.choreographer;
    choreographer.removeFrameCallback(this);
    // After the first frame, the vsync sample is refreshed at most every 500 ms rather than on
    // every frame.
    choreographer.postFrameCallbackDelayed(this, 500L);
  }

  @Override
  public final void onDisplayChanged(int displayId) {
    // Changes to any other display are ignored.
    if (displayId != Display.DEFAULT_DISPLAY) return;
    Choreographer choreographer = this.choreographer;
    choreographer.removeFrameCallback(this);
    choreographer.postFrameCallback(this);

    Display primaryDisplay = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
    if (primaryDisplay != null) {
      lastRefreshNanos = (long) (1E09 / primaryDisplay.getRefreshRate());
    } else {
      Logger2.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
      lastRefreshNanos = -9223372036854775807L;
    }
  }

  public DisplayFrameReleaseHelper(Choreographer choreographer, DisplayManager displayManager) {
    super(choreographer, displayManager);
  }
}
