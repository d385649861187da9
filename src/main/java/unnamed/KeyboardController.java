package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for one view: through the window insets controller from API 30,
 * else through the InputMethodManager. Not final: the text field's keyboard controller local is
 * read as this type and cast on to its own controller class.
 */
public class KeyboardController {
    public final View view;

    public KeyboardController(View view) {
        this.view = view;
    }

    public final void show() {
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController controller = this.view.getWindowInsetsController();
            if (controller != null) {
                controller.show(WindowInsets.Type.ime());
                return;
            }
        }
        // The keyboard opens for the focused editor: the view itself when it edits text, else
        // whatever has focus in its window.
        View target = this.view;
        if (target.onCheckIsTextEditor()) {
            target.requestFocus();
        } else {
            target = target.getRootView().findFocus();
        }
        if (target == null) {
            target = this.view;
        }
        final View focused = target;
        // Posted so the focus change above has reached the input method first.
        focused.post(() -> inputMethodManager().showSoftInput(focused, 0));
    }

    public final void hide() {
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController controller = this.view.getWindowInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.ime());
                return;
            }
        }
        inputMethodManager().hideSoftInputFromWindow(this.view.getWindowToken(), 0);
    }

    private InputMethodManager inputMethodManager() {
        return (InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
