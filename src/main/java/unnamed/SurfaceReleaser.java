package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * Releases a surface once nothing draws into it any more: run() releases the surface and its
 * texture (posted late enough for the consumer to let go), release(surface) a given surface.
 */
public final class SurfaceReleaser implements Runnable {
    public final Surface surface;
    public final SurfaceTexture texture;
    public final int kind;

    public SurfaceReleaser(Surface surface, SurfaceTexture texture, int kind) {
        this.surface = surface;
        this.texture = texture;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (surface != null) {
            surface.release();
        }
        if (texture != null) {
            texture.release();
        }
    }

    public void release(Surface dead) {
        dead.release();
    }
}
