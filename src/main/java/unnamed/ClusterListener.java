package unnamed;

import android.view.Surface;

/** Told when the cluster's video surface appears (non-null) or goes away (null). */
public interface ClusterListener {
    void onSurfaceChanged(Surface surface);
}
