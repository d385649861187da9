package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

import com.evvelin.xcertplay.WheelKeyService;

/**
 * The wheel key accessibility service seen from the settings: whether it runs, whether it is
 * enabled and starting, re-reading its settings, and turning it on over local ADB. Instances
 * (made with a kind) are only passed around as opaque values.
 */
public final class AccessibilityWheelHelper {
    public final int kind;

    public AccessibilityWheelHelper(int kind) {
        this.kind = kind;
    }

    public static boolean isServiceRunning() {
        return WheelKeyService.activeService != null;
    }

    /** Enabled in the system settings but not connected yet. */
    public static boolean isServiceStarting(Context context) {
        return !isServiceRunning() && isEnabledInSettings(context);
    }

    private static boolean isEnabledInSettings(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabled == null) {
            return false;
        }
        String component = new ComponentName(context, WheelKeyService.class).flattenToString();
        for (String entry : enabled.split(":")) {
            ComponentName name = ComponentName.unflattenFromString(entry);
            if (name != null && component.equals(name.flattenToString())) {
                return true;
            }
        }
        return false;
    }

    /** Makes the running service read its settings again; nothing when it is not running. */
    public static void refreshService() {
        WheelKeyService service = WheelKeyService.activeService;
        if (service != null) {
            service.handler.post(service::refreshState);
        }
    }

    public static void reloadConfig() {
        refreshService();
    }

    /** Whether the service is off, so that turning it on needs ADB. */
    public static Boolean needsAdbSetup(Context context) {
        return !isServiceRunning() && !isEnabledInSettings(context);
    }

    /** Turns the service on over local ADB when needed; whether it is on or starting afterwards. */
    public static Boolean requestAdbAuthorization(Context context, boolean force) {
        if (!force && (isServiceRunning() || isEnabledInSettings(context))) {
            return Boolean.TRUE;
        }
        WheelKeyStatus status = WheelKeyAccess.check(context, true);
        return status == WheelKeyStatus.READY || status == WheelKeyStatus.STARTING;
    }
}
