/*
 * Applies the results of the host activity's launched requests and permission prompts to the
 * CarPlayHostActivity it was given, and the integer kind chosen at construction selects which
 * result type is expected and how it is handled. Each branch casts the result object to its
 * expected type and updates flags on the activity. Most branches also log a diagnostic line and
 * then continue startup through startCarPlaySession or startConnection.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.Switch;

import com.evvelin.xcertplay.CarPlayHostActivity;
import com.ralbetia.app.R;

import java.util.Map;

public final class HostResultCallback implements ResultCallback {
    /**
     * Selects the branch in onResult: 0, 1, 2 and 3 each have their own handling, and any other
     * value takes the default branch, which expects an ActivityResult.
     */
    public final int kind;
    public final CarPlayHostActivity activity;

    public HostResultCallback(CarPlayHostActivity carPlayHostActivity, int i) {
        this.kind = i;
        this.activity = carPlayHostActivity;
    }

    @Override // unnamed.ResultCallback
    public final void onResult(Object obj) {
        int i = this.kind;
        boolean z = true;
        CarPlayHostActivity carPlayHostActivity = this.activity;
        switch (i) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                int resultCode = activityResult.resultCode;
                // Only a pending reconnect is acted on, and the flag is cleared first, so a second
                // result arriving for the same request is ignored.
                if (carPlayHostActivity.isReconnecting) {
                    carPlayHostActivity.isReconnecting = false;
                    // -1 is Activity.RESULT_OK; any other code, such as a cancel (0), sets
                    // canSwitchDisplay to false and takes the denial path.
                    if (resultCode != -1) {
                        z = false;
                    }
                    carPlayHostActivity.canSwitchDisplay = z;
                    if (z) {
                        carPlayHostActivity.startCarPlaySession();
                        return;
                    } else {
                        // Posts a DispatchRunnable5 to the UI thread with the denial message read
                        // twice, once through the activity and once through resourcesLazy, plus
                        // the argument 10.
                        carPlayHostActivity.runOnUiThread(new DispatchRunnable5(carPlayHostActivity, carPlayHostActivity.getString(R.string.vpn_consent_was_denied), ((Resources) carPlayHostActivity.resourcesLazy.getValue()).getString(R.string.vpn_consent_was_denied), 10));
                        return;
                    }
                }
                return;
            case 1:
                Map map = (Map) obj;
                // Readiness is recomputed with hasAllPermissions rather than read from the
                // per-permission map, and the session is started whether or not everything was
                // granted.
                carPlayHostActivity.carPlayReady = carPlayHostActivity.hasAllPermissions();
                carPlayHostActivity.logDiagnostic(carPlayHostActivity.carPlayReady ? "Wireless startup permissions granted" : "Wireless startup permissions denied");
                carPlayHostActivity.updateHotspotText();
                carPlayHostActivity.startCarPlaySession();
                return;
            case 2:
                Boolean bool = (Boolean) obj;
                carPlayHostActivity.audioEnabled = bool;
                // hidden is set for either answer, and startConnection runs for both outcomes.
                carPlayHostActivity.hidden = true;
                carPlayHostActivity.logDiagnostic(bool.booleanValue() ? "Microphone permission granted" : "Microphone permission denied");
                carPlayHostActivity.startConnection();
                return;
            case 3:
                Map results = (Map) obj;
                carPlayHostActivity.decoding = false;
                boolean locationGranted = carPlayHostActivity.hasLocationPermission();
                carPlayHostActivity.fullBleedLayout = locationGranted;
                // On denial, location reporting is turned off only if it was on: the flag is
                // reset, the saved preference is reset unless the activity is finishing, and the
                // switch is unchecked if it exists.
                if (locationGranted) {
                    carPlayHostActivity.logDiagnostic("Location permission granted");
                } else if (carPlayHostActivity.airPlayEnabled) {
                    carPlayHostActivity.airPlayEnabled = false;
                    if (!carPlayHostActivity.finishing) {
                        AppPrefs.setLocationReportingEnabled(carPlayHostActivity, false);
                    }
                    Switch enableSwitch = carPlayHostActivity.enableSwitch;
                    if (enableSwitch != null) {
                        enableSwitch.setChecked(false);
                    }
                    // A result map that grants coarse location means only the precise part was
                    // refused, which selects the first message.
                    carPlayHostActivity.logDiagnostic(ObjectEquality.areEqual(results.get("android.permission.ACCESS_COARSE_LOCATION"), Boolean.TRUE) ? "Precise location permission denied; location reporting disabled" : "Location permission denied; location reporting disabled");
                }
                // The info text is refreshed for every outcome, but no connection is started once
                // the activity is finishing.
                carPlayHostActivity.updateInfoText();
                if (carPlayHostActivity.finishing) {
                    return;
                }
                carPlayHostActivity.startConnection();
                return;
            default:
                ActivityResult iconResult = (ActivityResult) obj;
                // Only RESULT_OK refreshes the icon; any other code leaves it unchanged and logs
                // nothing.
                if (iconResult.resultCode == -1) {
                    carPlayHostActivity.updateIconImage();
                    carPlayHostActivity.logDiagnostic("Custom AirPlay icon updated");
                    return;
                }
                return;
        }
    }
}
