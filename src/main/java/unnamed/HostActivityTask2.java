/*
 * Runs one of several actions on a host activity, chosen by the actionId fixed at construction,
 * each time provide is called. Most actions act for their side effects and return Unit.INSTANCE.
 * Others return a value: a session check, English-locale Resources, a new ScheduleTask, a started
 * HandlerThread, call statistics, or credentials rebuilt from the "xcertplay_airplay" preferences.
 * Actions 11 and 12 share that preference file, one reading the nine lockdown_ keys and the other
 * removing them.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.HandlerThread;

import com.evvelin.xcertplay.CarPlayHostActivity;

import java.util.Locale;

public final class HostActivityTask2 implements ValueProvider3 {
    public final int actionId;
    public final CarPlayHostActivity activity;

    public HostActivityTask2(CarPlayHostActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Object provide() {
        CarPlayHostActivity activity = this.activity;
        int actionId = this.actionId;
        switch (actionId) {
            case 0:
                activity.openDiPlayPage("settings");
                return Unit.INSTANCE;
            case 1:
                // Boolean result: true only when the session is started, ready and isHost accepts
                // this activity.
                if (!CarPlaySession.isStarted || !CarPlaySession.isReady || (!(CarPlaySession.INSTANCE.isHost(activity)))) {
                    return false;
                } else {
                    return true;
                }
            case 2:
                Intent localIntent = new Intent(activity, CarPlayHostActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(localIntent);
                return Unit.INSTANCE;
            case 3:
                activity.airplayChannel.launch(new String[]{"image/*"});
                return Unit.INSTANCE;
            case 4:
                activity.imageLauncher.launch("image/*");
                return Unit.INSTANCE;
            case 5:
                activity.reApplyRendering();
                if (DeviceCheck.isActive()) {
                    CenterMapCard.hideCard();
                }
                return Unit.INSTANCE;
            case 6:
                // The configuration is copied, so switching its locale to English yields a
                // separate Resources object without changing the activity's own configuration.
                Configuration config = new Configuration(activity.getResources().getConfiguration());
                config.setLocale(Locale.ENGLISH);
                Resources resources = activity.createConfigurationContext(config).getResources();
                return resources;
            case 7:
                return new ScheduleTask(new LightSensorListener(activity), new Chunk(19, false), activity.nightModeActive, new CarPlayStateSetter(activity, 29));
            case 8:
                activity.debugFlag = true;
                // The thread is started and returned with no reference kept here, so the caller
                // must quit it.
                HandlerThread thread = new HandlerThread("diplay-picture-copy");
                thread.start();
                return thread;
            case 9:
                SessionManager manager = activity.clusterController;
                // null when clusterController has not been set.
                return manager != null ? manager.getCallStats() : null;
            case 11:
                ClosedIntRange range = AppPrefs.range;
                SharedPreferences prefs = activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE);
                // All nine stored values must be present; the first missing key makes the result
                // null.
                String hostId = prefs.getString("lockdown_host_id", null);
                if (hostId == null) {
                    return null;
                } else {
                    String systemBuid = prefs.getString("lockdown_system_buid", null);
                    if (systemBuid == null) return null;
                    String wifiMac = prefs.getString("lockdown_wifi_mac", null);
                    if (wifiMac == null) return null;
                    String devAuth = prefs.getString("lockdown_device_public", null);
                    if (devAuth == null) return null;
                    String devCert = prefs.getString("lockdown_device_cert", null);
                    if (devCert == null) return null;
                    String priv = prefs.getString("lockdown_host_private", null);
                    if (priv == null) return null;
                    String cert = prefs.getString("lockdown_host_cert", null);
                    if (cert == null) return null;
                    String rootPriv = prefs.getString("lockdown_root_private", null);
                    if (rootPriv == null) return null;
                    String rootCert = prefs.getString("lockdown_root_cert", null);
                    if (rootCert == null) return null;
                    try {
                        // Six values pass through AppPrefs.decode; any exception from decoding or
                        // from createDeviceCredentials also yields null.
                        return AirPlayCredentials.createDeviceCredentials(hostId, systemBuid, wifiMac, AppPrefs.decode(devAuth), AppPrefs.decode(devCert), AppPrefs.decode(priv), AppPrefs.decode(cert), AppPrefs.decode(rootPriv), AppPrefs.decode(rootCert));
                    } catch (Exception e) {
                        return null;
                    }
                }
            case 12:
                ClosedIntRange range2 = AppPrefs.range;
                SharedPreferences prefs2 = activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE);
                // apply updates the in-memory preferences at once and writes to disk
                // asynchronously, so a case 11 call right after sees no credentials.
                prefs2.edit().remove("lockdown_host_id").remove("lockdown_system_buid").remove("lockdown_wifi_mac").remove("lockdown_device_public").remove("lockdown_device_cert").remove("lockdown_host_private").remove("lockdown_host_cert").remove("lockdown_root_private").remove("lockdown_root_cert").apply();
                return Unit.INSTANCE;
            // Any other id, including 10, does nothing and returns Unit.INSTANCE.
            default:
                return Unit.INSTANCE;
        }
    }
}
