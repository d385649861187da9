package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

/**
 * Merged surface callback; kind picks the owner. Kind 2 is the texture listener of an
 * OverlayTextureView: a new texture becomes the view's Surface and goes to its frame listener, and
 * a destroyed texture releases it (the frame listener is told null first).
 */
public final class SurfaceListener implements TextureView.SurfaceTextureListener, TwoArgFunction {
    public final Object owner;
    public final int kind;

    public SurfaceListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        OverlayTextureView view = (OverlayTextureView) this.owner;
        view.releaseSurface();
        Surface surface = new Surface(texture);
        view.surface = surface;
        view.frameListener.invoke(surface);
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        // The Surface follows its texture's size by itself.
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        ((OverlayTextureView) this.owner).releaseSurface();
        // The texture is released by the view.
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    /** The video observers (display id, observed) of the other kinds; none is built yet. */
    @Override
    public final Object invoke(Object displayId, Object observed) {
        throw new IllegalStateException("SurfaceListener kind " + this.kind + " takes no video observation");
    }
}
