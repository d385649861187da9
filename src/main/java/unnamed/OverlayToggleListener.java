/*
 * Turns a selection index into one of four on/off overlay switches and refreshes the matching
 * HardKeyTestFragment state afterwards. The switch is fixed by mode at construction. Index 0
 * always means on and any other index means off. Mode 0 sets FloatingPanelState. Modes 1 and 2
 * store a Prefs flag. Any other mode stores a Prefs flag and also refreshes the FloatingWindow
 * instance.
 */
package unnamed;

public final class OverlayToggleListener implements IntListener {
    public final int mode;
    public final HardKeyTestFragment panel;
    public OverlayToggleListener(HardKeyTestFragment hardKeyTestFragment, int i) {
        this.mode = i;
        this.panel = hardKeyTestFragment;
    }

    @Override
    public final void notifyIndex(int selectedIndex) {
        int mode = this.mode;
        HardKeyTestFragment panel = this.panel;
        // Any mode other than 0, 1 or 2 falls to default. For example, mode 5 with index 0 enables
        // the theme float.
        switch (mode) {
            case 0:
                FloatingPanelState.getInstance().setEnabled(selectedIndex == 0);
                panel.updateLogFloatState();
                return;
            case 1:
                boolean z = selectedIndex == 0;
                // Reading the static field makes sure the class is initialised
                int[] resolutionMap = VehicleAudioState.LEGACY_RESOLUTION_MAP;
                // A failed write is logged and swallowed, so the panel still refreshes even though
                // the stored flag may be unchanged.
                try {
                    Prefs.getInstance().putBoolean("user_frame_overlay", z);
                } catch (Exception exception) {
                    Logger2.error("VideoQualityConfig", "setFrameOverlayEnabled error");
                }
                panel.updateFrameOverlayState();
                return;
            case 2:
                boolean z2 = selectedIndex == 0;
                // Reading the static field makes sure the class is initialised
                int[] resolutionMap2 = VehicleAudioState.LEGACY_RESOLUTION_MAP;
                try {
                    Prefs.getInstance().putBoolean("user_bandwidth_overlay", z2);
                } catch (Exception exception) {
                    Logger2.error("VideoQualityConfig", "setBandwidthOverlayEnabled error");
                }
                panel.updateBandwidthOverlayState();
                return;
            default:
                FloatingWindow imageDragState = FloatingWindow.instance();
                boolean z3 = selectedIndex == 0;
                // This catches Throwable rather than Exception, so errors are logged here too, and
                // refresh and the panel update still run.
                try {
                    Prefs.getInstance().putBoolean("theme_float_enabled", z3);
                } catch (Throwable throwable) {
                    Logger.logThrowable("setEnabled err: ", "ThemeFloatView", throwable);
                }
                imageDragState.refresh();
                panel.updateThemeFloatState();
                return;
        }
    }
}
