package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.evvelin.xcertplay.DiPlayActivity;

/**
 * Buttons of the permission help: kind 4 opens the accessibility settings, kind 5 this app's
 * "display over other apps" setting.
 */
public final class ActivityClickAction implements ValueProvider3 {
    public final int kind;
    public final DiPlayActivity activity;

    public ActivityClickAction(int kind, DiPlayActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object provide() {
        Intent intent;
        if (kind == 4) {
            intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        } else {
            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            // No settings screen for this on the device: open the app's details instead.
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + activity.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return Unit.INSTANCE;
    }
}
