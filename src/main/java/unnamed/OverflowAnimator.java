package unnamed;

import android.view.View;

/**
 * Animates the overflow area of a bar: up to four views faded together, and an animated value
 * (0..1) the area is laid out with.
 */
public final class OverflowAnimator {
    public View firstView;
    public View secondView;
    public View thirdView;
    public View fourthView;
    public float value;

    /** Takes the animated value and lays the area out again with it. */
    public final void setValue(Float animatedValue) {
        this.value = animatedValue.floatValue();
        View[] views = {firstView, secondView, thirdView, fourthView};
        for (View view : views) {
            if (view != null) {
                view.requestLayout();
            }
        }
    }
}
