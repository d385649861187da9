/*
 * Reacts to the follow-app boot-launch switch. Turning it on unchecks a checked peer switch,
 * clears the broadcast-launch preference and runs the enable updater; turning it off clears the
 * saved follow package. Both paths then run the deactivate updater, refresh the boot-launch row
 * and show a toast. The one-element busy array is shared state; while it is set, this listener
 * ignores callbacks.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.Switch;

public final class BootFollowSwitchListener implements CompoundButton.OnCheckedChangeListener {
  public final SettingMainFragment fragment;
  public final boolean[] busy;
  public final Switch peerSwitch;
  public final BootFollowUpdater onEnable;
  public final BootFollowUpdater onDeactivate;

  public BootFollowSwitchListener(
      SettingMainFragment fragment,
      boolean[] busy,
      Switch peerSwitch,
      BootFollowUpdater onEnable,
      BootFollowUpdater onDeactivate) {
    this.fragment = fragment;
    this.busy = busy;
    this.peerSwitch = peerSwitch;
    this.onEnable = onEnable;
    this.onDeactivate = onDeactivate;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean checked) {
    // busy[0] is set while the peer switch is unchecked from code
    if (this.busy[0]) {
      return;
    }
    if (checked) {
      if (this.peerSwitch.isChecked()) {
        // The flag is raised around setChecked so that any listener reading the same array skips
        // the callback fired by this change from code.
        this.busy[0] = true;
        this.peerSwitch.setChecked(false);
        this.busy[0] = false;
        Prefs.getInstance().putBoolean("user_boot_launch_broadcast", false);
      }
      this.onEnable.run();
    } else {
      Prefs.getInstance().putString("user_boot_launch_follow_pkg", "");
    }
    // Runs in both states, after the branch-specific preference updates.
    this.onDeactivate.run();
    this.fragment.refreshBootLaunch();
    if (checked) {
      SettingMainFragment.showA11yGuide();
      SettingMainFragment.showToast("已选择跟随应用启动，点下面的应用设为触发器");
    } else {
      SettingMainFragment.showToast(SettingMainFragment.bootLaunchHint("跟随应用启动"));
    }
  }
}
