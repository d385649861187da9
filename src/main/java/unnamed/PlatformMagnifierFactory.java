/*
 * Magnifier factory backed by the platform's android.widget.Magnifier, which reports itself as
 * unsupported.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

public final class PlatformMagnifierFactory implements MagnifierFactory {
    public static final PlatformMagnifierFactory INSTANCE = new PlatformMagnifierFactory();

    @Override
    public final boolean isSupported() {
        return false;
    }

    @Override
    public final MagnifierHandle create(View view, boolean useDefaults, long size, float cornerRadius, float elevation, boolean clip, DensityScale densityScale, float zoom) {
        // Only the view is used; size, zoom, corner radius, elevation, clipping and the other
        // arguments are ignored.
        return new MagnifierBase(new Magnifier(view));
    }
}
