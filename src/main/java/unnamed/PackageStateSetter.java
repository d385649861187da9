package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import java.util.HashMap;

/** Turns manifest components on and off; enabledCache keeps the manifest default of each one. */
public final class PackageStateSetter {
    public static final String TAG = Logger2.tagFor("PackageManagerHelper");
    public static final HashMap enabledCache = new HashMap();

    /** Changes the component's setting only when isEnabled says it differs; the app keeps running. */
    public static void setComponentEnabled(PackageManager packageManager, ComponentName component, boolean enabled, TwoArgFunction isEnabled) {
        boolean current = (Boolean) isEnabled.invoke(packageManager, component);
        if (current == enabled) {
            Logger2.get().debug(TAG, "Skipping component enablement for " + component.getClassName());
            return;
        }
        packageManager.setComponentEnabledSetting(component, enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        Logger2.get().debug(TAG, component.getClassName() + " " + (enabled ? "enabled" : "disabled"));
    }
}
