package unnamed;

import com.evvelin.xcertplay.DiPlayActivity;

/** Kind 2 redraws the update state of the activity, unless a newer download has started since. */
public final class UiRunnable implements Runnable {
    public final int token;
    public final int kind;
    public final DiPlayActivity activity;

    public UiRunnable(int token, int kind, DiPlayActivity activity) {
        this.token = token;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        DiPlayActivity activity = this.activity;
        if (this.token == activity.updateRequestId && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.refreshUi();
        }
    }
}
