/*
 * Shows the platform Magnifier at positions packed as two floats per long, with x in the high 32
 * bits and y in the low 32 bits; a NaN zoom leaves the current zoom unchanged.
 */
package unnamed;

import android.widget.Magnifier;

public final class ZoomMagnifier extends MagnifierBase {
    @Override
    public final void show(float zoom, long sourceCenter, long magnifierCenter) {
        if (!Float.isNaN(zoom)) {
            this.magnifier.setZoom(zoom);
        }
        // Both packed coordinates NaN mark an unspecified magnifier center
        if ((9223372034707292159L & magnifierCenter) != 9205357640488583168L) {
            this.magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) (sourceCenter & 4294967295L)), Float.intBitsToFloat((int) (magnifierCenter >> 32)), Float.intBitsToFloat((int) (magnifierCenter & 4294967295L)));
        } else {
            // Without a magnifier center, the two-argument show lets the platform choose where to
            // place the magnifier.
            this.magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) (sourceCenter & 4294967295L)));
        }
    }

    public ZoomMagnifier(Magnifier magnifier) {
        super(magnifier);
    }
}
