/*
 * Handles a pick from a list of numeric choices: obj is an index into values, and the number at
 * that index is saved to a setting chosen by kind. Kinds 0 and 1 go through AppPrefs setters, 2
 * and 3 write to the xcertplay_airplay preferences, and any other kind writes low_charge_percent
 * to diplay_byd_outputs.
 */
package unnamed;

import android.content.Context;

import com.evvelin.xcertplay.DiPlayActivity;

import java.util.List;

public final class SettingsAction implements OneArgFunction {
    public final int kind;
    public final DiPlayActivity activity;
    public final List values;

    public SettingsAction(DiPlayActivity diPlayActivity, List list, int i) {
        this.kind = i;
        this.activity = diPlayActivity;
        this.values = list;
    }

    @Override // unnamed.OneArgFunction
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0:
                // obj is a position in values, not the value itself. An index outside the list
                // throws before anything is saved.
                int intValue = ((Number) this.values.get(((Integer) obj).intValue())).intValue();
                ClosedIntRange intRange = AppPrefs.valueRange;
                AppPrefs.setPrimaryOption(this.activity, intValue);
                return Unit.INSTANCE;
            case 1:
                int intValue2 = ((Number) this.values.get(((Integer) obj).intValue())).intValue();
                ClosedIntRange intRange2 = AppPrefs.valueRange;
                AppPrefs.setSecondaryOption(this.activity, intValue2);
                return Unit.INSTANCE;
            case 2:
                int intValue3 = ((Number) this.values.get(((Integer) obj).intValue())).intValue();
                ClosedIntRange intRange3 = AppPrefs.valueRange;
                // The buffer length goes through MusicBufferSizes.nearest before it is written, so
                // the raw list value is not stored as is.
                this.activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit().putInt("media_buffer_ms", MusicBufferSizes.nearest(intValue3)).apply();
                return Unit.INSTANCE;
            case 3:
                int intValue4 = ((Number) this.values.get(((Integer) obj).intValue())).intValue();
                ClosedIntRange intRange4 = AppPrefs.valueRange;
                // Only 5, 10, 15 or 30 is kept; any other value is stored as 10, so 20 becomes 10.
                // Only this kind calls applyAirPlaySettings, and it does so after the write.
                this.activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit().putInt("bt_suspend_delay_seconds", ListUtils.listOf(new Integer[]{5, 10, 15, 30}).contains(Integer.valueOf(intValue4)) ? intValue4 : 10).apply();
                this.activity.applyAirPlaySettings();
                return Unit.INSTANCE;
            default:
                List list = BydOutputs.items;
                int intValue5 = ((Number) this.values.get(((Integer) obj).intValue())).intValue();
                // The value from the list is stored unchanged.
                this.activity.getSharedPreferences("diplay_byd_outputs", Context.MODE_PRIVATE).edit().putInt("low_charge_percent", intValue5).apply();
                return Unit.INSTANCE;
        }
    }
}
