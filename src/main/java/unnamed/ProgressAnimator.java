package unnamed;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll bars of a list view. state is 0 hidden, 1 visible, 2 dragged; animationState is the
 * fade: 0 out, 1 fading in, 2 in, 3 fading out. A visible bar fades out 1500 ms after the last
 * scroll. The thumb fields are written by ScrollbarScrollListener.
 */
public final class ProgressAnimator {
    public final RecyclerView recyclerView;
    public final int minimumRange;
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public final DispatchRunnable3 hideRunnable = new DispatchRunnable3(this, 10);
    public int viewWidth;
    public int viewHeight;
    public boolean verticalNeeded;
    public boolean horizontalNeeded;
    public int verticalThumbCenter;
    public int verticalThumbHeight;
    public int horizontalThumbCenter;
    public int horizontalThumbWidth;
    public int state;
    public int animationState;

    public ProgressAnimator(RecyclerView recyclerView, int minimumRange) {
        this.recyclerView = recyclerView;
        this.minimumRange = minimumRange;
    }

    public final void setState(int state) {
        if (state == 0) {
            this.recyclerView.invalidate();
        } else {
            show();
        }
        if (state == 1) {
            this.recyclerView.removeCallbacks(this.hideRunnable);
            this.recyclerView.postDelayed(this.hideRunnable, 1500L);
        }
        this.state = state;
    }

    // Fades the bars in from wherever a fade-out left them.
    public final void show() {
        int fade = this.animationState;
        if (fade == 3) {
            this.animator.cancel();
        } else if (fade != 0) {
            return;
        }
        this.animationState = 1;
        this.animator.setFloatValues(((Float) this.animator.getAnimatedValue()).floatValue(), 1.0f);
        this.animator.setDuration(500L);
        this.animator.setStartDelay(0L);
        this.animator.start();
    }
}
