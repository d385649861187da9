/*
 * Holds fling constants computed once at class load: the platform scroll friction and a
 * deceleration ratio with its offset.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class FlingConstants {
    public static final double flingDecelerationOffset;
    public static final double flingDecelerationRatio;
    public static final float scrollFriction;

    static {
        scrollFriction = ViewConfiguration.getScrollFriction();
        // ln(0.78) / ln(0.9) is about -0.2485 / -0.1054, or 2.358, so the offset below is about
        // 1.358.
        flingDecelerationRatio = Math.log(0.78) / Math.log(0.9);
        flingDecelerationOffset = flingDecelerationRatio - 1.0;
    }
}
