/*
 * Handles an option index picked in a choice dialog, with mode selecting which setting it changes.
 * Mode 0 saves the index under CONFIG_WIFI_DIRECT_TYPE, refreshes the fragment and shows the
 * option's name. Any other mode saves it under theme_judge_mode, re-syncs the vehicle source,
 * sends a judge-mode-changed refresh and updates the fragment.
 */
package unnamed;

public final class ChoiceListener implements IntListener {
    public final String[] options;
    public final int mode;
    public final SettingMainFragment fragment;

    public ChoiceListener(SettingMainFragment fragment, String[] options, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.options = options;
    }

    @Override
    public final void notifyIndex(int index) {
        int currentMode = this.mode;
        String[] choices = this.options;
        SettingMainFragment host = this.fragment;
        switch (currentMode) {
            case 0:
                try {
                    // A failed save is only logged; the refresh and toast still follow.
                    Prefs.getInstance().setInt(index, "CONFIG_WIFI_DIRECT_TYPE");
                } catch (Exception e) {
                    Logger.logException(e, new StringBuilder("setBtChannelType error: "), "DirectConfig");
                }

                host.refreshDirectConfig();
                SettingMainFragment.showToast("已选择 " + choices[index]);
                return;
            default:
                try {
                    // Indexes outside options are ignored here, and any exception in this branch
                    // is logged rather than passed on.
                    if (index >= 0 && index < choices.length) {
                        int[] resolutionMap = VehicleAudioState.LEGACY_RESOLUTION_MAP;

                        try {
                            Prefs.getInstance().setInt(index, "theme_judge_mode");
                        } catch (Exception e) {
                            AppLog.error("VideoQualityConfig", "setThemeJudgeMode error");
                        }

                        ThemeModeManager manager = ThemeModeManager.getInstance();
                        ThemeModeManager.syncVehicleSource();
                        manager.refreshAndSend("judge-mode-changed", true);
                        host.refreshThemeMode();
                        SettingMainFragment.showToast("已切换为：" + choices[index]);
                    }
                } catch (Exception e) {
                    Logger.logException(e, new StringBuilder("themeDialog err: "), "SettingMainFragment");
                }
                return;
        }
    }
}
