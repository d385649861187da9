/*
 * Transparent TextureView that owns a Surface and a PictureSettingsController. A SurfaceListener
 * installed at construction receives surface-texture events, and close tears everything down.
 */
package unnamed;

import android.view.Surface;
import android.view.TextureView;

import com.evvelin.xcertplay.AdbClusterActivity;

import java.io.Closeable;

public final class OverlayTextureView extends TextureView implements Closeable {
    public final CancelListener inputListener;
    public final TaskDispatcher3 frameListener;
    public Surface surface;
    public final PictureSettingsController surfaceHelper;

    public OverlayTextureView(AdbClusterActivity context, CancelListener inputListener, TaskDispatcher3 frameListener) {
        super(context);
        this.inputListener = inputListener;
        this.frameListener = frameListener;
        this.surfaceHelper = new PictureSettingsController(this);
        // Not opaque, so content behind the view shows through transparent pixels.
        setOpaque(false);
        setSurfaceTextureListener(new SurfaceListener(this, 2));
    }

    public final void releaseSurface() {
        if (this.surface != null) {
            // The frame listener gets null before the Surface is released and the field is
            // cleared. With no surface nothing is invoked, so repeated calls do nothing.
            this.frameListener.invoke(null);
            Surface surface = this.surface;
            if (surface != null) {
                surface.release();
            }
            this.surface = null;
        }
    }

    @Override
    public final void close() {
        this.surfaceHelper.close();
        // Detaches the texture listener before releasing the surface, so no listener callback
        // arrives during teardown.
        setSurfaceTextureListener(null);
        releaseSurface();
    }
}
