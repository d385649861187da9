package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A video output surface backed by a SurfaceTexture, and the codecs rendering into it. Releasing
 * it detaches each codec's output first, then releases the texture and the surface.
 */
public final class VideoRenderer {
    // Read into unused locals by the tasks that call into this renderer.
    public static int stability;

    public Surface surface;
    public SurfaceTexture texture;
    public final CopyOnWriteArrayList<RenderTarget> listeners = new CopyOnWriteArrayList<>();
}
