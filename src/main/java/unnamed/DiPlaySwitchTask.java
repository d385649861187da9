package unnamed;

import android.content.Context;

import com.evvelin.xcertplay.DiPlayActivity;

/** A settings switch; the argument is the new state. Kind 19 turns the background update checks on or off. */
public final class DiPlaySwitchTask implements OneArgFunction {
    public final int kind;
    public final DiPlayActivity activity;

    public DiPlaySwitchTask(int kind, DiPlayActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object a(Object obj) {
        boolean enabled = ((Boolean) obj).booleanValue();
        switch (kind) {
            default:
                activity.getSharedPreferences("diplay_update_availability", Context.MODE_PRIVATE).edit()
                        .putBoolean("background_checks", enabled).apply();
                return Unit.INSTANCE;
        }
    }
}
