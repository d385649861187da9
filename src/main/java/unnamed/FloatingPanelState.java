package unnamed;

/** Whether the floating log panel is on; kept in the prefs under "log_float_enabled". */
public final class FloatingPanelState {
    private static final FloatingPanelState INSTANCE = new FloatingPanelState();

    public static FloatingPanelState getInstance() {
        return INSTANCE;
    }

    public final void setEnabled(boolean enabled) {
        Prefs.getDefault().putBoolean("log_float_enabled", enabled);
        AppLog.error("LogFloatPanel", "log float " + (enabled ? "on" : "off"));
    }

    private FloatingPanelState() {
    }
}
