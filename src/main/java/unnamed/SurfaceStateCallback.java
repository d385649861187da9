package unnamed;

import android.view.SurfaceHolder;

/** Kind 1: passes a cluster SurfaceView's surface to the presentation's listener. */
public final class SurfaceStateCallback implements SurfaceHolder.Callback {
    public final ClusterPresentation presentation;
    public final int kind;

    public SurfaceStateCallback(ClusterPresentation presentation, int kind) {
        this.presentation = presentation;
        this.kind = kind;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        presentation.callback.onSurfaceChanged(holder.getSurface());
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        presentation.callback.onSurfaceChanged(null);
    }
}
