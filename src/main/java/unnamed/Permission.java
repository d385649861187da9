package unnamed;

import android.content.Context;
import android.provider.Settings;

public enum Permission {
    HOTSPOT("WRITE_SETTINGS"),
    BOOT_LAUNCH("SYSTEM_ALERT_WINDOW");

    public final String permissionName;

    /**
     * Dispatch is by ordinal, so reordering the constants swaps the checks. HOTSPOT checks
     * settings write access, BOOT_LAUNCH checks overlay permission.
     */
    public final boolean isGranted(Context context) {
        context.getClass();
        int ordinal = ordinal();
        if (ordinal == 0) {
            return Settings.System.canWrite(context);
        }
        if (ordinal != 1) {
            ErrorReporter.noWhenBranchMatched();
            return false;
        }
        return Settings.canDrawOverlays(context);
    }

    Permission(String str) {
        this.permissionName = str;
    }
}
