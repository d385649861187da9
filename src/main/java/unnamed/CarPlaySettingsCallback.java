/*
 * Applies one settings change to the host activity. Each instance is bound to one activity and one
 * action index, and invoke casts its argument to the type that action expects, then writes it into
 * activity fields or shared preferences. Most branches then log through logDiagnostic and persist
 * through saveSettings, but some refresh the settings screen, post work to the UI thread or only
 * set a field. A wrong argument type throws ClassCastException, and a null Boolean or Integer
 * throws NullPointerException when it is unboxed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvelin.xcertplay.CarPlayHostActivity;
import com.ralbetia.app.R;

import java.util.Arrays;
import java.util.Objects;

/**
 * One callback class serving several settings actions. The index, fixed at construction, picks the
 * branch that invoke runs. Every branch returns Unit.INSTANCE.
 */
public final class CarPlaySettingsCallback implements SingleArgFunction {
    /**
     * Selects the branch in invoke: 5 and any value outside 0–9 fall through to the default
     * quality branch.
     */
    public final int index;
    public final CarPlayHostActivity activity;

    public CarPlaySettingsCallback(CarPlayHostActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        int index = this.index;
        String disabled = "disabled";
        Unit unit = Unit.INSTANCE;
        CarPlayHostActivity activity = this.activity;
        switch (index) {
            case 0:
                {
                    // All nine keys go into one editor chain and are written by the single apply
                    // at the end, which updates memory at once and disk in the background; a null
                    // byte array throws at its length before anything is applied.
                    AirPlayCredentials record = (AirPlayCredentials) value;
                    SharedPreferences.Editor editor = activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit()
                            .putString("lockdown_host_id", record.hostId)
                            .putString("lockdown_system_buid", record.systemBuid)
                            .putString("lockdown_wifi_mac", record.wifiMac);
                    byte[] devicePublicKey = record.devicePublicKey;
                    // Each key or certificate is copied and then stored as text through
                    // ByteEncoding.encode.
                    SharedPreferences.Editor editor1 = editor.putString("lockdown_device_public",
                            ByteEncoding.encode(Arrays.copyOf(devicePublicKey, devicePublicKey.length)));
                    byte[] deviceCertificate = record.deviceCertificate;
                    SharedPreferences.Editor editor2 = editor1.putString("lockdown_device_cert",
                            ByteEncoding.encode(Arrays.copyOf(deviceCertificate, deviceCertificate.length)));
                    byte[] hostPrivateKey = record.hostPrivateKey;
                    SharedPreferences.Editor editor3 = editor2.putString("lockdown_host_private",
                            ByteEncoding.encode(Arrays.copyOf(hostPrivateKey, hostPrivateKey.length)));
                    byte[] hostCertificate = record.hostCertificate;
                    SharedPreferences.Editor editor4 = editor3.putString("lockdown_host_cert",
                            ByteEncoding.encode(Arrays.copyOf(hostCertificate, hostCertificate.length)));
                    byte[] rootPrivateKey = record.rootPrivateKey;
                    SharedPreferences.Editor editor5 = editor4.putString("lockdown_root_private",
                            ByteEncoding.encode(Arrays.copyOf(rootPrivateKey, rootPrivateKey.length)));
                    byte[] rootCertificate = record.rootCertificate;
                    editor5.putString("lockdown_root_cert",
                            ByteEncoding.encode(Arrays.copyOf(rootCertificate, rootCertificate.length))).apply();
                    return unit;
                }
            case 1:
                {
                    ValueProvider provider = (ValueProvider) value;
                    // The DisconnectTask is posted so that it runs on the UI thread, not on the
                    // caller's thread.
                    activity.runOnUiThread(new DisconnectTask(activity, provider, 1));
                    return unit;
                }
            case 2:
                activity.selectedValue = (Integer) value;
                activity.saveSettings();
                return unit;
            case 3:
                {
                    boolean enabled = (Boolean) value;
                    // Only a real change logs and saves, so passing the current value again does
                    // nothing; the software-decoder branch below follows the same rule.
                    if (activity.hevcEnabled != enabled) {
                        activity.hevcEnabled = enabled;
                        activity.logDiagnostic("HEVC (H.265) " + (enabled ? "enabled" : disabled)
                                + "; applies when settings close");
                        activity.saveSettings();
                    }
                    return unit;
                }
            case 4:
                {
                    boolean enabled = (Boolean) value;
                    if (activity.hevcSoftwareDecoder != enabled) {
                        activity.hevcSoftwareDecoder = enabled;
                        activity.logDiagnostic("HEVC software decoder " + (enabled ? "enabled" : disabled)
                                + "; applies when settings close");
                        activity.saveSettings();
                    }
                    return unit;
                }
            case 6:
                {
                    boolean enabled = (Boolean) value;
                    if (activity.wirelessCarPlayEnabled != enabled) {
                        activity.wirelessCarPlayEnabled = enabled;
                        // The hotspot status is reset to the stopped text when wireless is turned
                        // on and to the off text when it is turned off, with its other four fields
                        // null, before it is rendered.
                        activity.hotspotState = new HotspotStatus(Objects.requireNonNull(activity.getString(
                                enabled ? R.string.hotspot_state_stopped : R.string.hotspot_state_off)),
                                null, null, null, null);
                        activity.renderHotspotState();
                        activity.logDiagnostic("Wireless CarPlay " + (activity.wirelessCarPlayEnabled ? "enabled" : disabled)
                                + "; applies when settings close");
                        // This branch calls refreshSettings, not saveSettings.
                        activity.refreshSettings();
                    }
                    return unit;
                }
            case 7:
                // bootAutoStart is assigned inside the log expression, and this branch never calls
                // saveSettings.
                activity.logDiagnostic("Boot auto-start ".concat(
                        (activity.bootAutoStart = ((Boolean) value).booleanValue()) ? "enabled" : disabled));
                return unit;
            case 8:
                // Unlike the HEVC branches, this one logs and saves on every call, even when the
                // value is unchanged.
                activity.logDiagnostic("Advanced audio channel mapping "
                        + ((activity.advancedAudioMapping = ((Boolean) value).booleanValue()) ? "enabled" : disabled)
                        + "; applies when settings close");
                activity.saveSettings();
                return unit;
            case 9:
                // Only the field changes: nothing is logged or saved.
                activity.optionEnabled = (Boolean) value;
                return unit;
            default:
                // Maps the percentage to a level between 3 and 10.
                activity.qualityLevel = MathUtils.clamp(((activity.qualityPercent = (Integer) value) + 5) / 10, 3, 10);
                activity.saveSettings();
                return unit;
        }
    }
}
