/*
 * Builds a list of named capability values and writes each one to the error trace log under the
 * "CfgAudit" tag. Voice wakeup comes from VehicleAudioState, and the rest are read from AppConfig,
 * with booleans stored as 1 or 0 and ints stored as they are. A single lazily created instance
 * owns the list and a MessageDispatcher made with that instance and 3. logCapabilities registers
 * the dispatcher with ErrorReporter, then rebuilds the list from scratch.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;

public final class CapabilityAuditor {

    public static final Object lock = new Object();
    public static volatile CapabilityAuditor instance;

    public MessageDispatcher handler;
    public ArrayList capabilities;

    /**
     * Double-checked locking: the volatile read skips the lock once the instance exists. Both
     * fields are set before the instance is published, so no caller can see an instance whose list
     * or handler is still null.
     */
    public static CapabilityAuditor getInstance() {
        CapabilityAuditor current = instance;
        if (current == null) {
            CapabilityAuditor created;
            synchronized (lock) {
                created = instance;
                if (created == null) {
                    created = new CapabilityAuditor();
                    created.capabilities = new ArrayList();
                    created.handler = new MessageDispatcher(created, 3);
                    instance = created;
                }
            }
            return created;
        }
        return current;
    }

    public final void logCapabilities() {
        ErrorReporter.register(this.handler);

        ArrayList capabilities = this.capabilities;
        // Clearing first stops repeated calls from piling up entries, so each call logs exactly
        // one fresh build.
        capabilities.clear();

        boolean voiceWakeup = VehicleAudioState.isVoiceWakeupEnabled();
        // Every pair's second value is an Integer, so the loop below prints numbers for both kinds
        // of setting, for example 1 for an enabled flag.
        capabilities.add(new Pair("VOICE_WAKEUP", voiceWakeup ? 1 : 0));

        // The returned instance is discarded, and the value itself comes from the static
        // getBoolean.
        AppConfig.getInstance().getClass();
        boolean isBtAutoPairEnabled = AppConfig.getBoolean("BLUETOOTH_AUTO_PAIR");
        capabilities.add(new Pair("BLUETOOTH_AUTO_PAIR", isBtAutoPairEnabled ? 1 : 0));
        AppConfig.getInstance().getClass();
        boolean isBtInternalUiEnabled = AppConfig.getBoolean("BLUETOOTH_INTERNAL_UI");
        capabilities.add(new Pair("BLUETOOTH_INTERNAL_UI", isBtInternalUiEnabled ? 1 : 0));
        AppConfig.getInstance().getClass();
        boolean isFocusUiEnabled = AppConfig.getBoolean("FOCUS_UI");
        capabilities.add(new Pair("FOCUS_UI", isFocusUiEnabled ? 1 : 0));
        AppConfig.getInstance().getClass();
        capabilities.add(new Pair("VOICE_MIC", AppConfig.getInt("VOICE_MIC")));
        AppConfig.getInstance().getClass();
        capabilities.add(new Pair("MEDIA_SAMPLE_RATE", AppConfig.getInt("MEDIA_SAMPLE_RATE")));
        AppConfig.getInstance().getClass();
        capabilities.add(new Pair("AUDIO_TRANSMISSION_MODE", AppConfig.getInt("AUDIO_TRANSMISSION_MODE")));
        AppConfig.getInstance().getClass();
        boolean isContentEncryptionEnabled = AppConfig.getBoolean("CONTENT_ENCRYPTION");
        capabilities.add(new Pair("CONTENT_ENCRYPTION", isContentEncryptionEnabled ? 1 : 0));
        AppConfig.getInstance().getClass();
        capabilities.add(new Pair("ENGINE_TYPE", AppConfig.getInt("ENGINE_TYPE")));
        AppConfig.getInstance().getClass();
        capabilities.add(new Pair("INPUT_DISABLE", AppConfig.getInt("INPUT_DISABLE")));
        AppConfig.getInstance().getClass();
        boolean isVehicleResolutionScaleEnabled = AppConfig.getBoolean("VEHICLE_RESOLUTION_SCALE");
        // The list name is DISABLE_RESOLUTION_OPTION, but the value is read from the
        // VEHICLE_RESOLUTION_SCALE setting.
        capabilities.add(new Pair("DISABLE_RESOLUTION_OPTION", isVehicleResolutionScaleEnabled ? 1 : 0));

        AppLog.traceError("CfgAudit", "[CFG-CAPS] ===== 能力清单实际构建值（界面创建时一次性）=====");
        for (Object obj : capabilities) {
            Pair pair = (Pair) obj;
            AppLog.traceError("CfgAudit", "[CFG-CAPS] " + ((String) pair.first) + " = " + pair.second);
        }
        // After one build the count is 11: four flags before VOICE_MIC, then six more entries,
        // plus VOICE_WAKEUP.
        AppLog.traceError("CfgAudit", "[CFG-CAPS] ===== end cnt=" + capabilities.size() + " =====");
    }
}
