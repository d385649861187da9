/*
 * Two special permissions, each paired with an app-op name. isGranted checks each one through its
 * own Settings API, and grantCommand builds the shell command that allows that app op.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

public enum Permission implements GrantCheck {
    HOTSPOT("WRITE_SETTINGS"),
    BOOT_LAUNCH("SYSTEM_ALERT_WINDOW");

    public final String permissionName;

    @Override
    public final boolean isGranted(Context context) {
        context.getClass();
        int ordinal = ordinal();
        // The choice is by ordinal: HOTSPOT (0) uses Settings.System.canWrite and BOOT_LAUNCH (1)
        // uses Settings.canDrawOverlays. Any other ordinal is reported and counts as not granted.
        if (ordinal == 0) {
            return Settings.System.canWrite(context);
        }
        if (ordinal != 1) {
            ErrorReporter.noWhenBranchMatched();
            return false;
        }
        return Settings.canDrawOverlays(context);
    }

    /** The app op of that name is allowed for the app. */
    @Override
    public final String grantCommand(String packageName) {
        // For package "a.b", HOTSPOT yields "appops set a.b WRITE_SETTINGS allow".
        return "appops set " + packageName + " " + this.permissionName + " allow";
    }

    Permission(String str) {
        this.permissionName = str;
    }
}
