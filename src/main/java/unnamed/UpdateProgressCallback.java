package unnamed;

import com.evvelin.xcertplay.DiPlayActivity;

/**
 * Kind 2 takes (bytes so far, total bytes or -1) from the download and shows the percentage on the
 * activity when it changed, as long as the download is still the current one.
 */
public final class UpdateProgressCallback implements Function2 {
    public final DiPlayActivity activity;
    public final int token;
    public final int kind;

    public UpdateProgressCallback(DiPlayActivity activity, int token, int kind) {
        this.activity = activity;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object done, Object total) {
        long bytes = (Long) done;
        long size = (Long) total;
        if (size > 0) {
            int percent = (int) Math.min(100L, bytes * 100 / size);
            DiPlayActivity activity = this.activity;
            Integer previous = activity.updateProgress;
            if (previous == null || previous.intValue() != percent) {
                activity.updateProgress = Integer.valueOf(percent);
                activity.runOnUiThread(new UiRunnable(this.token, 2, activity));
            }
        }
        return Unit.INSTANCE;
    }
}
