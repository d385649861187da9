package unnamed;

import com.evvelin.xcertplay.DiPlayActivity;

import java.util.List;

/**
 * On the UI thread, ends an ADB grant attempt: the activity leaves its busy state and the
 * completion gets whether every check ended granted.
 */
public final class GrantResultTask implements Runnable {
    public final DiPlayActivity activity;
    public final boolean allGranted;
    public final List checks;
    public final ValueHolder state;
    public final CancelListener completion;

    public GrantResultTask(DiPlayActivity activity, boolean allGranted, List checks, ValueHolder state, CancelListener completion) {
        this.activity = activity;
        this.allGranted = allGranted;
        this.checks = checks;
        this.state = state;
        this.completion = completion;
    }

    @Override
    public final void run() {
        activity.adbSwitchRunning = false;
        activity.updateAdbState();
        completion.invoke(Boolean.valueOf(allGranted));
    }
}
