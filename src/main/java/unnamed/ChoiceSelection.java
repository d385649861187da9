package unnamed;

import android.content.Context;

import com.evvelin.xcertplay.DiPlayActivity;

import java.util.List;

/**
 * A settings choice row's selection, told apart by kind: 1 the settings gesture's finger count
 * (0 turns the gesture off), stored as the chosen entry of values.
 */
public final class ChoiceSelection implements OneArgFunction {
    public final DiPlayActivity activity;
    public final List values;
    public final int kind;

    public ChoiceSelection(DiPlayActivity activity, List values, int kind) {
        this.activity = activity;
        this.values = values;
        this.kind = kind;
    }

    @Override
    public final Object a(Object obj) {
        int which = ((Integer) obj).intValue();
        int fingers = ((Number) this.values.get(which)).intValue();
        this.activity.getSharedPreferences("diplay", Context.MODE_PRIVATE).edit().putInt("settings_gesture_fingers", fingers).apply();
        this.activity.refreshUi();
        return Unit.INSTANCE;
    }
}
