package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

/** Vsync sampling through frame callbacks, before API 33. */
public final class LegacyVsyncSampler extends VsyncSampler implements Choreographer.FrameCallback {
    public LegacyVsyncSampler(Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
    }

    @Override
    public final void postNext() {
        choreographer.postFrameCallback(this);
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        sampledVsyncTimeNs = frameTimeNanos;
        postNext();
    }
}
