package unnamed;

import android.view.Surface;

/** Something drawing into surfaces, told when one goes away. */
public interface SurfaceSink {
    void removeSurface(Surface surface);
}
