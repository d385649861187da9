package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * The permissions the app can give itself through the local ADB shell, in the order of the help
 * dialog: the USB auto-confirm accessibility service, the wheel-key accessibility service the
 * center map card hides itself through, and drawing over other apps.
 */
public enum AutoGrantPermission implements GrantCheck {
    ACCESSIBILITY("com.evvelin.xcertplay.UsbAutoConfirmService"),
    AUTO_HIDE("com.evvelin.xcertplay.WheelKeyService"),
    OVERLAY(null);

    public static final EnumValues entries = new EnumValues(values());

    // The accessibility service this permission enables; null for the overlay permission.
    public final String serviceClass;

    AutoGrantPermission(String serviceClass) {
        this.serviceClass = serviceClass;
    }

    @Override
    public boolean isGranted(Context context) {
        if (serviceClass == null) {
            return Settings.canDrawOverlays(context);
        }
        return ServiceChecks.isAccessibilityServiceEnabled(context, serviceClass);
    }

    /**
     * An accessibility service is added to the enabled list, keeping the services already there;
     * the command runs in a subshell so that several can be joined with "&&".
     */
    @Override
    public String grantCommand(String packageName) {
        if (serviceClass == null) {
            return "appops set " + packageName + " SYSTEM_ALERT_WINDOW allow";
        }
        String component = packageName + "/" + serviceClass;
        return "(s=$(settings get secure enabled_accessibility_services); case \"$s\" in *" + component
                + "*) ;; null|'') settings put secure enabled_accessibility_services " + component
                + " ;; *) settings put secure enabled_accessibility_services \"$s:" + component
                + "\" ;; esac; settings put secure accessibility_enabled 1)";
    }
}
