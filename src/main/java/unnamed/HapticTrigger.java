package unnamed;

import android.view.HapticFeedbackConstants;
import android.view.View;

// Plays the text-handle-move haptic on a view.
public final class HapticTrigger {
    public final View view;

    public HapticTrigger(View view) {
        this.view = view;
    }

    public final void perform() {
        this.view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE);
    }
}
