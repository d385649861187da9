package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/** Whether this app's accessibility services are turned on. */
public final class ServiceChecks {
    private ServiceChecks() {
    }

    /** The center map card hides itself through the wheel-key accessibility service. */
    public static boolean isAutoHideServiceEnabled(Context context) {
        return isAccessibilityServiceEnabled(context, "com.evvelin.xcertplay.WheelKeyService");
    }

    /** serviceClass is the full class name of one of this app's accessibility services. */
    public static boolean isAccessibilityServiceEnabled(Context context, String serviceClass) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabled == null) {
            return false;
        }
        String packageName = context.getPackageName();
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(enabled);
        for (String entry : splitter) {
            // Entries read "package/class" or "package/.ShortClass".
            int slash = entry.indexOf('/');
            if (slash <= 0 || !entry.substring(0, slash).equals(packageName)) {
                continue;
            }
            String name = entry.substring(slash + 1);
            if (name.startsWith(".")) {
                name = packageName + name;
            }
            if (name.equals(serviceClass)) {
                return true;
            }
        }
        return false;
    }
}
