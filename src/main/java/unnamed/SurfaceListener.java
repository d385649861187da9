package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.evvelin.xcertplay.CarPlayHostActivity;

import java.util.Map;

/**
 * Merged surface callback; kind picks the owner. Kind 2 is the texture listener of an
 * OverlayTextureView: a new texture becomes the view's Surface and goes to its frame listener, and
 * a destroyed texture releases it (the frame listener is told null first). Kind 0 is the video
 * observer of the projection screen's SessionManager (display id, observed).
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

    /**
     * Kind 0: the map stream (the cluster screen's) came or went. Shown, it is mirrored into the
     * surfaces DeviceCheck holds (the centre map card, the shared maps); either way mapShown follows
     * it and the map surfaces' listeners are told on the main thread.
     */
    @Override
    public final Object invoke(Object displayId, Object observed) {
        if (this.kind != 0) {
            throw new IllegalStateException("SurfaceListener kind " + this.kind + " takes no video observation");
        }
        int stream = ((Integer) displayId).intValue();
        final boolean shown = ((Boolean) observed).booleanValue();
        SessionManager manager = ((CarPlayHostActivity) this.owner).clusterController;
        if (stream != AirPlayConnection.STREAM_CLUSTER_SCREEN || manager == null) {
            return Unit.INSTANCE;
        }
        synchronized (manager.mirrorLock) {
            manager.mirrorSurfaces.keySet().removeIf(key -> ((Number) key.first).intValue() == stream);
            if (shown) {
                for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) DeviceCheck.surfaces).entrySet()) {
                    manager.mirrorSurfaces.put(new EdgeDistance(stream, entry.getKey()), (Surface) entry.getValue());
                }
            }
        }
        DeviceCheck.mapShown = shown;
        DeviceCheck.handler.post(new Runnable() {
            @Override
            public void run() {
                for (Object listener : DeviceCheck.surfaceListeners) {
                    ((OneArgFunction) listener).a(shown);
                }
            }
        });
        return Unit.INSTANCE;
    }
}
