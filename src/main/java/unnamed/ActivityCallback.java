package unnamed;

import android.content.Context;

import com.evvelin.xcertplay.DiPlayActivity;
import com.ralbetia.app.R;

/**
 * A callback on the settings activity, by kind: 15 takes the name the car shows for this app's
 * button (typed in the car button dialog) and stores it for the next connection; a blank name
 * is ignored.
 */
public final class ActivityCallback implements Function1 {
    public final int kind;
    public final DiPlayActivity activity;

    public ActivityCallback(int kind, DiPlayActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        String name = StringSearch.trim((String) value).toString();
        if (name.length() > 0) {
            this.activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit().putString("oem_icon_label", name).apply();
            this.activity.showMessage(this.activity.getString(R.string.saved_for_your_next_connection));
        }
        return Unit.INSTANCE;
    }
}
