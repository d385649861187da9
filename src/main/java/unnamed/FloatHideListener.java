/*
 * Reacts to a two-state choice on the settings page. It stores whether the floating window is
 * hidden on the main page or on the settings page, refreshes the window's visibility and the
 * settings page, and then shows a toast that joins a page label with an action text.
 */
package unnamed;

public final class FloatHideListener implements IntListener {
   public final SettingMainFragment settingsPage;
   public final boolean onMainPage;

   public FloatHideListener(SettingMainFragment settingMainFragment, boolean z) {
    this.settingsPage = settingMainFragment;
    this.onMainPage = z;
  }

    @Override
    public final void notifyIndex(int state) {
        // State 0 means hide; any other value, such as 1, stores false and shows the window.
        boolean prefValue = state == 0;
        String context = this.onMainPage ? "首页" : "设置页";
        String actionDesc = prefValue ? "已隐藏悬浮球" : "已显示悬浮球";
        if (this.onMainPage) {
            FloatWindowManager manager = FloatWindowManager.getInstance();
            // A failed preference write is only logged; visibility is still refreshed from
            // whatever value is stored.
            try {
                Prefs.getInstance().putBoolean("float_hide_on_main", prefValue);
            } catch (Throwable e) {
                Logger.logError("setHideOnMain err: ", "FloatWindowManager", e);
            }
            manager.refreshVisibility();
        } else {
            FloatWindowManager manager = FloatWindowManager.getInstance();
            try {
                Prefs.getInstance().putBoolean("float_hide_on_setting", prefValue);
            } catch (Throwable e) {
                Logger.logError("setHideOnSetting err: ", "FloatWindowManager", e);
            }
            manager.refreshVisibility();
        }
        this.settingsPage.refreshFloatConfig();
        SettingMainFragment.showToast((context) + (actionDesc));
    }
}
