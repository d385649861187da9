package unnamed;

import android.view.View;

import com.evvelin.xcertplay.CarPlayHostActivity;

/**
 * Layout change listener of the CarPlay screen; kind 0 watches the video output's wrapper and
 * lays the stream out again when its size changed.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final CarPlayHostActivity activity;
    public final int kind;

    public LayoutChangeListener(CarPlayHostActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0:
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    activity.scheduleRelayout();
                }
                return;
            default:
                throw new IllegalStateException("LayoutChangeListener kind " + kind);
        }
    }
}
