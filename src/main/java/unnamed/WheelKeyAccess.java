package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.evvelin.xcertplay.WheelKeyService;

/**
 * Checks that the wheel key accessibility service is enabled and, when asked, enables it through
 * local ADB (the head unit usually has no accessibility settings screen). Runs shell commands, so
 * it is called off the UI thread.
 */
public final class WheelKeyAccess {
    private WheelKeyAccess() {
    }

    private static boolean isEnabled(Context context, String component) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabled == null) {
            return false;
        }
        for (String entry : enabled.split(":")) {
            ComponentName name = ComponentName.unflattenFromString(entry);
            if (name != null && component.equals(name.flattenToString())) {
                return true;
            }
        }
        return false;
    }

    public static WheelKeyStatus check(Context context, boolean enable) {
        String component = new ComponentName(context, WheelKeyService.class).flattenToString();
        if (isEnabled(context, component)) {
            return WheelKeyStatus.READY;
        }
        if (!enable) {
            return WheelKeyStatus.SERVICE_OFF;
        }
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        String services = TextUtils.isEmpty(enabled) ? component : enabled + ":" + component;
        AdbShell shell = new AdbShell();
        try {
            if (shell.run(context, "settings put secure enabled_accessibility_services " + services) == null) {
                return WheelKeyStatus.NO_ADB;
            }
            shell.run(context, "settings put secure accessibility_enabled 1");
        } finally {
            shell.close();
        }
        return isEnabled(context, component) ? WheelKeyStatus.STARTING : WheelKeyStatus.SERVICE_OFF;
    }
}
