package unnamed;

import android.view.View;

/** The keyboard controller a text field is given: its session shows and hides the keyboard through it. */
public final class DefaultKeyboardController extends KeyboardController implements SelectionLifecycle {
    public DefaultKeyboardController(View view) {
        super(view);
    }

    @Override
    public final void resumeSelection() {
        show();
    }

    @Override
    public final void stopSelection() {
        hide();
    }
}
