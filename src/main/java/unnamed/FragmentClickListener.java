package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * Click handlers of the test page, by kind. 0, 1, 2, 7: on/off choices for the bandwidth
 * overlay, the theme float, the log float and the frame overlay. 3: the theme judge mode.
 * 4: back. 5: the test tab shows the page chosen last. 6: a stand-in of the system USB
 * permission dialog, so the auto-confirm service (or a manual tap) can be verified.
 */
public final class FragmentClickListener implements View.OnClickListener {
    private static final String[] ON_OFF = {"打开", "关闭"};

    public final HardKeyTestFragment fragment;
    public final int kind;

    public FragmentClickListener(HardKeyTestFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        HardKeyTestFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                ArrayIteratorFactory.showChoiceDialog(BaseFragment.activity, "带宽浮层", ON_OFF, null,
                        VehicleAudioState.isBandwidthOverlayEnabled() ? 0 : 1, new OverlayToggleListener(fragment, 2));
                return;
            case 1:
                ArrayIteratorFactory.showChoiceDialog(BaseFragment.activity, "主题悬浮窗", ON_OFF, null,
                        Prefs.getDefault().getBoolean("theme_float_enabled", false) ? 0 : 1, new OverlayToggleListener(fragment, 3));
                return;
            case 2:
                ArrayIteratorFactory.showChoiceDialog(BaseFragment.activity, "日志悬浮窗", ON_OFF, null,
                        Prefs.getDefault().getBoolean("log_float_enabled", false) ? 0 : 1, new OverlayToggleListener(fragment, 0));
                return;
            case 3: {
                String[] names = VehicleAudioState.OVERLAY_SOURCE_NAMES;
                ArrayIteratorFactory.showChoiceDialog(BaseFragment.activity, "日夜判定方式", names, null,
                        VehicleAudioState.getThemeJudgeMode(), new CompositeTask(fragment, 0, names));
                return;
            }
            case 4:
                fragment.navigateBack();
                return;
            case 5:
                fragment.selectPage(fragment.selectedIndex >= 0 ? fragment.selectedIndex : 0);
                return;
            case 6:
                new AlertDialog.Builder(BaseFragment.activity)
                        .setTitle("允许访问该 USB 设备吗？")
                        .setMessage("模拟系统 USB 授权弹窗")
                        .setPositiveButton("确定", (dialog, which) -> fragment.markVerifyPassed(false))
                        .setNegativeButton("取消", null)
                        .show();
                return;
            case 7:
                ArrayIteratorFactory.showChoiceDialog(BaseFragment.activity, "帧率浮层", ON_OFF, null,
                        VehicleAudioState.isFrameOverlayEnabled() ? 0 : 1, new OverlayToggleListener(fragment, 1));
                return;
            default:
                throw new IllegalStateException("Unknown click kind " + kind);
        }
    }
}
