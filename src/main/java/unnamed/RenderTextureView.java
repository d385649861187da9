package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.TextureView;

/**
 * The video view of render mode 2: the decoder draws into this view's texture instead of a
 * SurfaceView's window. When the texture is ready its surface goes to the callback on the main
 * thread (AppListDialogTask kind 1); each frame it shows counts towards getRenderFps.
 */
public final class RenderTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    public final SurfaceCallback callback;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Surface surface;
    private int frames;
    private long windowStart;
    private volatile int renderFps;

    public RenderTextureView(Context context, SurfaceCallback callback) {
        super(context);
        this.callback = callback;
        setSurfaceTextureListener(this);
    }

    /** Frames shown in the last whole second; 0 before the first second has passed. */
    public final int getRenderFps() {
        return renderFps;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        frames = 0;
        windowStart = SystemClock.elapsedRealtime();
        mainHandler.post(new AppListDialogTask(null, callback, surface, 1));
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        renderFps = 0;
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture texture) {
        frames++;
        long now = SystemClock.elapsedRealtime();
        if (now - windowStart >= 1000L) {
            renderFps = (int) (frames * 1000L / (now - windowStart));
            frames = 0;
            windowStart = now;
        }
    }
}
