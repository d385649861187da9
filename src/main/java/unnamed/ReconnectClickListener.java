package unnamed;

import android.content.DialogInterface;

import com.evvelin.xcertplay.DiPlayActivity;

/**
 * "Apply and reconnect": applies the changed setting, then restarts the CarPlay session over the
 * link it last used, so the setting takes effect.
 */
public final class ReconnectClickListener implements DialogInterface.OnClickListener {
    public final OneArgFunction setter;
    public final boolean value;
    public final DiPlayActivity activity;

    public ReconnectClickListener(OneArgFunction setter, boolean value, DiPlayActivity activity) {
        this.setter = setter;
        this.value = value;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        setter.a(value);
        activity.reconnect(ConnectionHistory.wasLastWireless(activity));
    }
}
