package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;
import android.view.Display;

/**
 * Samples the display's vsync: the time of the latest vsync and the vsync period, both in ns and
 * Long.MIN_VALUE + 1 while unknown.
 */
public abstract class VsyncSampler {
    public final Choreographer choreographer;
    public final DisplayManager displayManager;
    public volatile long sampledVsyncTimeNs = -9223372036854775807L;
    public volatile long vsyncDurationNs = -9223372036854775807L;

    public VsyncSampler(Choreographer choreographer, DisplayManager displayManager) {
        this.choreographer = choreographer;
        this.displayManager = displayManager;
    }

    public final void start() {
        Display display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
        if (display != null) {
            float refreshRate = display.getRefreshRate();
            if (refreshRate > 0) {
                vsyncDurationNs = (long) (1_000_000_000L / refreshRate);
            }
        }
        postNext();
    }

    /** Asks for the next vsync; the callback records its time and asks again. */
    public abstract void postNext();
}
