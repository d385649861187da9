package unnamed;

import com.evvelin.xcertplay.DiPlayActivity;

/**
 * Merged activity task. Kind 2: updates the activity's state on the main thread. Kind 11 (on its
 * own thread): turns the wheel key service on over local ADB for the phone audio routing of apps,
 * then refreshes the page.
 */
public final class ActivityTask implements Runnable {
    public final int kind;
    public final DiPlayActivity activity;

    public ActivityTask(int kind, DiPlayActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                activity.updateState();
                return;
            case 11:
                AccessibilityWheelHelper.requestAdbAuthorization(activity, false);
                activity.runOnUiThread(activity::refreshUi);
                return;
            default:
                throw new IllegalStateException("ActivityTask kind " + this.kind);
        }
    }
}
