package unnamed;

import android.content.Context;

/**
 * How the last iPhone connection was made, in "diplay" under "last_wireless".
 */
public final class ConnectionHistory {
    private ConnectionHistory() {
    }

    public static boolean wasLastWireless(Context context) {
        return context.getSharedPreferences("diplay", Context.MODE_PRIVATE).getBoolean("last_wireless", false);
    }
}
