package unnamed;

import android.app.AlertDialog;
import android.widget.Button;

import com.evvelin.xcertplay.DiPlayActivity;

/**
 * Gets the result of the ambient light availability check (kind 2): on the UI thread the Save
 * button comes back and the settings are saved only when the check said TRUE (MultiTaskRunnable
 * kind 1); a failed check counts as unavailable.
 */
public final class AmbientCheckCallback implements PairObserver {
    public final DiPlayActivity activity;
    public final AlertDialog dialog;
    public final Button button;
    public final AmbientConfig config;
    public final int kind;

    public AmbientCheckCallback(DiPlayActivity activity, AlertDialog dialog, Button button, AmbientConfig config, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.button = button;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public final Object f(Object result, Object error) {
        Boolean available = error == null && result instanceof Boolean ? (Boolean) result : Boolean.FALSE;
        activity.runOnUiThread(new MultiTaskRunnable(dialog, activity, button, available, config, 1));
        return Unit.INSTANCE;
    }
}
