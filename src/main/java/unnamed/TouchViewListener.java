package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Consumes the touches of the touch screen view, so they do not reach the views behind it. */
public final class TouchViewListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
