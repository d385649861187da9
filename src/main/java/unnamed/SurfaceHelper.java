package unnamed;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;
import android.view.SurfaceView;
import android.window.SurfaceSyncGroup;

/**
 * The player view's surface sync on API 34: after a size change, the video surface's next frame
 * is shown together with the view tree's next draw, so the resized surface and the views around
 * it change in one frame.
 */
public final class SurfaceHelper {
    public SurfaceSyncGroup syncGroup;

    /** Runs on the main thread (posted by PlayerViewListener.onSizeChanged). */
    public final void attach(SurfaceView surfaceView, Runnable invalidate) {
        AttachedSurfaceControl rootSurfaceControl = surfaceView.getRootSurfaceControl();
        // A view no longer in a window has nothing to sync with.
        if (rootSurfaceControl == null) {
            return;
        }
        SurfaceSyncGroup group = new SurfaceSyncGroup("exo-sync-b-334901521");
        this.syncGroup = group;
        if (!group.add(rootSurfaceControl, () -> { })) {
            throw new IllegalStateException();
        }
        invalidate.run();
        rootSurfaceControl.applyTransactionOnDraw(new SurfaceControl.Transaction());
        // Nothing more joins the group: it completes with the root's next drawn frame.
        group.markSyncReady();
        this.syncGroup = null;
    }
}
