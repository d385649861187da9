/*
 * Three-argument callback that takes two strings and a CarPlayDisplay value and returns Unit. In
 * mode 0 it writes them to the "xcertplay_airplay" preferences as the manual hotspot SSID,
 * passphrase and security, with band "AUTO" and a channel value. It then refreshes the connection,
 * clears awaitingManualHotspot and selects MANUAL connect mode. Any other mode passes the two
 * strings to AppPrefs.saveHotspotCredentials and shows the "saved for your next connection"
 * message instead.
 */
package unnamed;

import android.content.Context;

import com.evvelin.xcertplay.DiPlayActivity;
import com.ralbetia.app.R;

public final class HotspotSaveAction implements Callback2 {
    public final int mode;
    public final DiPlayActivity activity;

    public HotspotSaveAction(int mode, DiPlayActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        DiPlayActivity diPlayActivity = this.activity;
        String str = (String) obj;
        String str2 = (String) obj2;
        CarPlayDisplay carPlayDisplay = (CarPlayDisplay) obj3;
        // Mode 0 stores the hotspot and switches to manual connection; otherwise it is only saved.
        switch (i) {
            case 0:
                // The getClass() calls act as null checks, so a null argument throws
                // NullPointerException before any preference is written.
                str.getClass();
                str2.getClass();
                carPlayDisplay.getClass();
                ClosedIntRange intRange = AppPrefs.range;
                // Each key gets its own edit() and apply(), so the writes are committed separately
                // and asynchronously rather than as one batch.
                diPlayActivity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit().putString("manual_hotspot_ssid", str).apply();
                diPlayActivity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit().putString("manual_hotspot_passphrase", str2).apply();
                // Security is stored as the enum constant's name(), not its ordinal.
                diPlayActivity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit().putString("manual_hotspot_security", carPlayDisplay.name()).apply();
                diPlayActivity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit().putString("manual_hotspot_band", "AUTO").apply();
                // The channel is whatever MathUtils.clamp returns for these constant arguments; no
                // value from the caller is used.
                diPlayActivity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit().putInt("manual_hotspot_channel", MathUtils.clamp(0, 0, 196)).apply();
                // The connection is refreshed before the waiting flag is cleared and MANUAL mode
                // is selected.
                diPlayActivity.refreshConnection();
                diPlayActivity.awaitingManualHotspot = false;
                diPlayActivity.selectConnectMode(ConnectMode.MANUAL);
                return unit;
            default:
                str.getClass();
                str2.getClass();
                carPlayDisplay.getClass();
                ClosedIntRange intRange2 = AppPrefs.range;
                // This path neither stores security, band or channel nor changes the connect mode;
                // the display argument is only null-checked.
                AppPrefs.saveHotspotCredentials(diPlayActivity, str, str2);
                String string = diPlayActivity.getString(R.string.saved_for_your_next_connection);
                string.getClass();
                diPlayActivity.showMessage(string);
                return unit;
        }
    }
}
