package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;

/**
 * Kind 1: once the dialog has been laid out, fits its window height to the content again (keeping
 * the width), for dialogs whose content changed size after show().
 */
public final class DialogResizeTask implements Runnable {
    public final AlertDialog dialog;
    public final View decorView;
    public final int kind;

    public DialogResizeTask(AlertDialog dialog, View decorView, int kind) {
        this.dialog = dialog;
        this.decorView = decorView;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                Window window = dialog.getWindow();
                if (!dialog.isShowing() || window == null) {
                    return;
                }
                window.setLayout(window.getAttributes().width, -2);
                decorView.requestLayout();
                return;
            }
            default:
                throw new IllegalStateException("DialogResizeTask kind " + this.kind);
        }
    }
}
