package unnamed;

import android.view.animation.Interpolator;

/**
 * Easing along a cubic Bézier curve from (0, 0) to (1, 1) with control points (x1, y1) and
 * (x2, y2): the fraction is taken as x, the curve is solved for it and its y is returned.
 */
public final class CubicBezierInterpolator implements Interpolator {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public CubicBezierInterpolator(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    private static float bezier(float a, float b, float t) {
        float u = 1 - t;
        return 3 * u * u * t * a + 3 * u * t * t * b + t * t * t;
    }

    @Override
    public final float getInterpolation(float fraction) {
        if (fraction <= 0f) {
            return 0f;
        }
        if (fraction >= 1f) {
            return 1f;
        }
        // Bisection on x(t), which rises monotonically for control x values in 0..1.
        float low = 0f;
        float high = 1f;
        float t = fraction;
        for (int i = 0; i < 32; i++) {
            t = (low + high) / 2f;
            float x = bezier(this.x1, this.x2, t);
            if (Math.abs(x - fraction) < 1e-5f) {
                break;
            }
            if (x < fraction) {
                low = t;
            } else {
                high = t;
            }
        }
        return bezier(this.y1, this.y2, t);
    }
}
