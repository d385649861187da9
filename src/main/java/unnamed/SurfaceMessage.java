package unnamed;

import android.view.Surface;

/** Asks the decoder thread to switch to another output surface. */
public final class SurfaceMessage implements FrameData {
    public final Surface surface;

    public SurfaceMessage(Surface surface) {
        this.surface = surface;
    }
}
