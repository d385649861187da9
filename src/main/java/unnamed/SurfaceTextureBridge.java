/*
 * Connects a TextureView's surface texture to a consumer. When the texture becomes available, it
 * wraps it in a Surface, hands it on and keeps it in the shared holder. When the texture is
 * destroyed, the consumer gets null first, and the held Surface and the texture go to a task
 * posted 1000 ms later.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

public final class SurfaceTextureBridge implements TextureView.SurfaceTextureListener {
    public final ValueHolder surfaceHolder;
    public final ActionHandler surfaceConsumer;

    public SurfaceTextureBridge(ValueHolder holder, ActionHandler onSurfaceReady) {
        this.surfaceHolder = holder;
        this.surfaceConsumer = onSurfaceReady;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Surface surface = new Surface(surfaceTexture);
        surfaceConsumer.invoke(surface);
        surfaceHolder.value = surface;
        String message = "card surface " + width + "x" + height;
        Log.i("DiPlay-CenterMap", message);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        surfaceConsumer.invoke(null);
        Surface surface = (Surface) surfaceHolder.value;
        surfaceHolder.value = null;
        CenterMapCard.mainHandler.postDelayed(new SurfaceReleaser(surface, surfaceTexture, 0), 1000L);
        // Returning false means TextureView does not release the texture itself, which is why the
        // texture is passed to the task posted above.
        return false;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
