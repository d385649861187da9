package unnamed;

import com.evvelin.xcertplay.DiPlayActivity;

/**
 * Looks up the latest release of the activity's repository off the UI thread and hands the result
 * (the release, null when up to date, or a Failure) to ActionRunnable2 action 4 on the UI thread,
 * which drops it unless requestId is still the current one.
 */
public final class UpdateCheckTask implements Runnable {
    public final int requestId;
    public final DiPlayActivity activity;

    public UpdateCheckTask(int requestId, DiPlayActivity activity) {
        this.requestId = requestId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        DiPlayActivity activity = this.activity;
        Object result;
        try {
            String repository = activity.getRepository();
            result = NullChecks.fetchLatestRelease(repository, "DiPlay/".concat(repository), new ValueMapper(1));
        } catch (Throwable failure) {
            result = new Failure(failure);
        }
        activity.runOnUiThread(new ActionRunnable2(this.requestId, 4, activity, result));
    }
}
