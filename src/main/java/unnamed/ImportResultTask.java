package unnamed;

import com.evvelin.xcertplay.DiPlayActivity;

/**
 * Shows the outcome of a settings import on the UI thread. Applied values take effect once the
 * pages are built again, so the current page is rebuilt when anything was applied.
 */
public final class ImportResultTask implements Runnable {
    public final DiPlayActivity activity;
    public final SettingsImportOutcome outcome;

    public ImportResultTask(DiPlayActivity activity, SettingsImportOutcome outcome) {
        this.activity = activity;
        this.outcome = outcome;
    }

    @Override
    public final void run() {
        DiPlayActivity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        SettingsImportOutcome outcome = this.outcome;
        if (outcome.invalid) {
            activity.showMessage("Not a settings backup: nothing was imported");
            return;
        }
        activity.showMessage("Imported " + outcome.applied + " settings, skipped " + outcome.skipped);
        if (outcome.applied > 0) {
            activity.recreateViews(true);
        }
    }
}
