/*
 * Implements one Runnable with two behaviours chosen by the constructor. The Switch-based
 * constructor makes run() recompute enabled state, alpha, visibility and a status label from the
 * current switch states. The constructor taking a boolean array makes run() start a one-shot
 * background scan, guarded by that array. The generic fields hold different types in each mode, so
 * run() casts them according to mode.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;

// Mode 0 refreshes the boot-start settings section; mode 1 starts the
// one-time scan of installed apps.
public final class BootFollowUpdater implements Runnable {

    /**
     * Set to 0 or 1 by whichever constructor ran, and never changed afterwards.
     */
    public final int mode;
    /**
     * In mode 0 this holds the master Switch; in mode 1 it holds the one-element scanned flag
     * array shared with the caller.
     */
    public final Object primary;
    public final View secondary;
    public final Object alphaTarget;
    public final Object altTarget;
    public final Object extraSwitch;
    public final Object visibilityTarget;
    public final TextView statusText;

    public BootFollowUpdater(Switch master, Switch followApp, View childSlot, View mainContainer,
                      Switch timedStart, View timedContainer, TextView statusLabel) {
        this.mode = 0;
        this.primary = master;
        this.secondary = followApp;
        this.alphaTarget = childSlot;
        this.altTarget = mainContainer;
        this.extraSwitch = timedStart;
        this.visibilityTarget = timedContainer;
        this.statusText = statusLabel;
    }

    public BootFollowUpdater(boolean[] scannedOnce, ListView list, TextView status,
                      boolean[] selected, ArrayList installed, ArrayList self, AppListAdapter adapter) {
        this.mode = 1;
        this.primary = scannedOnce;
        this.secondary = list;
        this.statusText = status;
        this.extraSwitch = selected;
        this.alphaTarget = installed;
        this.altTarget = self;
        this.visibilityTarget = adapter;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Switch masterSwitch = (Switch) primary;
                boolean masterOn = masterSwitch.isChecked();
                Switch followAppSwitch = (Switch) secondary;
                // Follow-app counts only when the switch is on and Bits.followTarget() is
                // non-empty. With the switch on but no target set, the label falls through to the
                // timed or none case.
                boolean followApp = followAppSwitch.isChecked() && Bits.followTarget().length() > 0;
                View childSlot = (View) alphaTarget;
                if (childSlot != null) {
                    // While the master is off, the children are dimmed to 0.38 alpha and disabled;
                    // 1.0 restores them.
                    childSlot.setAlpha(masterOn ? 1.0f : 0.38f);
                    childSlot.setEnabled(masterOn);
                }
                // The follow-app switch has no null check, so it must always be supplied.
                followAppSwitch.setEnabled(masterOn);
                View mainContainer = (View) altTarget;
                if (mainContainer != null) {
                    mainContainer.setAlpha(masterOn ? 1.0f : 0.38f);
                    mainContainer.setEnabled(masterOn);
                }
                Switch timedStart = (Switch) extraSwitch;
                if (timedStart != null) {
                    timedStart.setEnabled(masterOn);
                }
                View timedContainer = (View) visibilityTarget;
                // This uses the switch alone, so the container shows even with no follow target
                // set.
                timedContainer.setVisibility(masterOn && followAppSwitch.isChecked() ? View.VISIBLE : View.GONE);
                if (statusText != null) {
                    // Unlike the block above, this reads timedStart without a null check, so a
                    // status label requires a timed switch as well.
                    boolean timedOn = timedStart.isChecked();
                    String label;
                    // The label is chosen by priority: master off first, then follow app, then
                    // timed broadcast, then none.
                    if (!masterOn) {
                        label = "先打开总开关，再选一种拉起方式";
                    } else if (followApp) {
                        label = "已选择：跟随指定应用启动";
                    } else if (timedOn) {
                        StringBuilder builder = new StringBuilder("已选择：广播拉起（");
                        // A delay of 0 or less selects the immediate wording. For example, 5 is
                        // passed to StrUtil.withSuffix with the seconds suffix, and the result is
                        // wrapped in the closing bracket.
                        int s = Bits.broadcastDelaySeconds();
                        label = StrConcat.appendAndFinish(builder, s <= 0 ? "立即" : StrUtil.withSuffix(s, " 秒"), "）");
                    } else {
                        label = "还没有选择拉起方式，开机不会自动打开";
                    }
                    statusText.setText(label);
                }
                break;
            }
            case 1: {
                boolean[] scannedOnce = (boolean[]) primary;
                // The flag is set before the thread starts, so a second run() during or after the
                // scan does nothing.
                if (!scannedOnce[0]) {
                    scannedOnce[0] = true;
                    ListView list = (ListView) secondary;
                    // The list is hidden and the status text shown while the scan is pending.
                    list.setVisibility(View.GONE);
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setText("正在扫描本机应用…");
                    // The scan runs off the main thread.
                    new Thread(new DispatchRunnable3(this, 26), "boot-follow-scan").start();
                }
                break;
            }
        }
    }
}
