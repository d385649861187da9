package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

/**
 * Supplies a value picked by kind; as a Runnable it computes the value and drops it.
 * 3: the input method manager for target's view (target is an InputMethodAnchor);
 * 12: a plain input connection on target's view (target is a TextInputSession).
 */
public final class PainterCallback implements ValueProvider3, Runnable {
    public final Object target;
    public final int kind;

    public PainterCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object provide() {
        switch (this.kind) {
            case 3: {
                View view = (View) ((InputMethodAnchor) this.target).view;
                return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            }
            case 12:
                return new BaseInputConnection(((TextInputSession) this.target).view, false);
            default:
                throw new IllegalStateException("Unknown PainterCallback kind " + this.kind);
        }
    }

    @Override
    public final void run() {
        provide();
    }
}
