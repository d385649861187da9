package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

/** Vsync sampling through vsync callbacks (API 33), which also report the frame interval. */
public final class VsyncSamplerApi33 extends VsyncSampler implements Choreographer.VsyncCallback {
    public VsyncSamplerApi33(Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
    }

    @Override
    public final void postNext() {
        choreographer.postVsyncCallback(this);
    }

    @Override
    public final void onVsync(Choreographer.FrameData data) {
        sampledVsyncTimeNs = data.getFrameTimeNanos();
        Choreographer.FrameTimeline[] timelines = data.getFrameTimelines();
        if (timelines.length > 1) {
            long interval = timelines[1].getExpectedPresentationTimeNanos() - timelines[0].getExpectedPresentationTimeNanos();
            if (interval > 0) {
                vsyncDurationNs = interval;
            }
        }
        postNext();
    }
}
