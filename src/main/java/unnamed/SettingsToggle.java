package unnamed;

import android.content.Context;

import com.evvelin.xcertplay.DiPlayActivity;

/**
 * The settings page's switches, told apart by kind: 1 right-hand drive, 2 the navigation wheel
 * volume. Each stores the new value and rebuilds the page.
 */
public final class SettingsToggle implements OneArgFunction {
    public final int kind;
    public final DiPlayActivity activity;

    public SettingsToggle(int kind, DiPlayActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object a(Object obj) {
        boolean value = (Boolean) obj;
        switch (this.kind) {
            case 1:
                this.activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit().putBoolean("right_hand_drive", value).apply();
                break;
            default:
                // The wheel key service reads this flag on every key.
                this.activity.getSharedPreferences("diplay_navigation_wheel", Context.MODE_PRIVATE).edit().putBoolean("enabled", value).apply();
                break;
        }
        this.activity.refreshUi();
        return Unit.INSTANCE;
    }
}
