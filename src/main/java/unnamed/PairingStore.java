package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The pairing with a phone kept in "xcertplay_airplay": the nine lockdown entries the host
 * activity loads its device credentials from (HostActivityTask2 case 11).
 */
public final class PairingStore {
    public static final PairingStore INSTANCE = new PairingStore();

    private static final String[] KEYS = {"lockdown_host_id", "lockdown_system_buid", "lockdown_wifi_mac",
            "lockdown_device_public", "lockdown_device_cert", "lockdown_host_private", "lockdown_host_cert",
            "lockdown_root_private", "lockdown_root_cert"};

    private PairingStore() {
    }

    /** The host id of the saved pairing, or null while any of its entries is missing (no phone paired). */
    public final String loadPairedDevice(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE);
        for (String key : KEYS) {
            if (prefs.getString(key, null) == null) {
                return null;
            }
        }
        return prefs.getString("lockdown_host_id", null);
    }
}
