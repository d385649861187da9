package unnamed;

import android.content.Context;

/** How the app starts: by hand (MANUAL) unless starting at boot is switched on. */
public final class StartupSettings {
    private StartupSettings() {
    }

    public static StartMode startMode(Context context) {
        return AppPrefs.isBootLaunchEnabled(context) ? StartMode.DEFAULT : StartMode.MANUAL;
    }
}
