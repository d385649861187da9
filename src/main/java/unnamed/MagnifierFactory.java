package unnamed;

import android.view.View;

/** Builds text magnifiers for a view. */
public interface MagnifierFactory {
    boolean isSupported();

    MagnifierHandle create(View view, boolean useDefaults, long size, float cornerRadius, float elevation, boolean clip,
            DensityScale densityScale, float zoom);
}
