package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

/**
 * Makes a Surface of a TextureView's texture and hands it on. Kind 0: a cluster presentation's
 * viewport (the view keeps the viewport transform, the surface goes to the presentation's
 * listener). Kind 1: a hosted cluster map (the surface is registered under the map's key).
 */
public final class ViewportTextureListener implements TextureView.SurfaceTextureListener {
    public final Object owner;
    public final TextureView textureView;
    public final Object extra;
    public final int kind;
    private Surface surface;

    public ViewportTextureListener(Object owner, TextureView textureView, Object extra, int kind) {
        this.owner = owner;
        this.textureView = textureView;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (kind == 0) {
            ClusterPresentation.applyViewportTransform(textureView, (Viewport) extra);
            ((ClusterPresentation) owner).callback.onSurfaceChanged(surface);
        } else {
            ClusterMapSurface map = (ClusterMapSurface) owner;
            map.surface = surface;
            DeviceCheck.setSurface(surface, map.key);
        }
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        if (kind == 0) {
            ClusterPresentation.applyViewportTransform(textureView, (Viewport) extra);
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (kind == 0) {
            ((ClusterPresentation) owner).callback.onSurfaceChanged(null);
        } else {
            ClusterMapSurface map = (ClusterMapSurface) owner;
            map.surface = null;
            DeviceCheck.setSurface(null, map.key);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
