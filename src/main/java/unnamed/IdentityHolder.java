package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The context and the preferences used to derive this device's direct-connection name. */
public final class IdentityHolder {
    public final Context context;
    public final SharedPreferences prefs;

    public IdentityHolder(Context context, SharedPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
    }
}
