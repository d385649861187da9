package unnamed;

import android.view.Surface;
import java.util.concurrent.CountDownLatch;

/**
 * A request to detach the decoder from a surface or to park it off screen. The decoder thread
 * completes it with the resulting state; detached opens once it is completed.
 */
public final class SurfaceRequest {
    public final Surface surface;
    public final boolean parked;
    public final CountDownLatch detached = new CountDownLatch(1);
    public volatile SurfaceState state;

    public SurfaceRequest(Surface surface, boolean parked) {
        this.surface = surface;
        this.parked = parked;
    }

    public final void complete(SurfaceState state) {
        this.state = state;
        detached.countDown();
    }
}
