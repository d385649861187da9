package unnamed;

import android.content.Context;

import com.evvelin.xcertplay.DiPlayActivity;

/**
 * Settings toggle handlers by kind. Kind 3 stores the external-controller switch in the
 * "xcertplay_airplay" preferences and refreshes the page.
 */
public final class ToggleCallback implements OneArgFunction {
    public final int kind;
    public final DiPlayActivity activity;

    public ToggleCallback(int kind, DiPlayActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object a(Object value) {
        boolean enabled = ((Boolean) value).booleanValue();
        switch (kind) {
            case 3:
                activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit().putBoolean("external_controller", enabled).apply();
                activity.refreshUi();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown toggle kind " + kind);
        }
    }
}
