/*
 * Routes clicks on the settings screen to one of many actions chosen by actionId. Many actions
 * open a choice or input dialog on the static BaseFragment.activity, preselect the current stored
 * value and hand over a listener carrying the fragment and a small id that applies the pick.
 * Others call fragment methods directly or build the key config and key probe dialogs by hand.
 * Several branches wrap their work in try/catch and log the exception with the dialog's name, so a
 * failure never leaves onClick.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.carlifevehicle.CarlifeActivity;
import com.ralbetia.app.R;

import java.util.ArrayList;

public final class SettingClickListener implements View.OnClickListener {
    public final SettingMainFragment fragment;
    /**
     * Ids 0 to 28 have their own branches; any other id, such as the 29 used by the probe close
     * button, runs resetProbe.
     */
    public final int actionId;
    public SettingClickListener(SettingMainFragment fg, int actionId) {
        this.actionId = actionId;
        this.fragment = fg;
    }
    @Override
    public final void onClick(View v) {
        int actionId = this.actionId;
        switch (actionId) {
            case 0:
                Logger2.error("SettingMainFragment", "[DIRECT] 权限卡被点击");
                SettingMainFragment fragment = this.fragment;
                try {
                    // The manual path runs when both permission and location service are already
                    // on, or when grantLocationPermission returns false; grantLocationPermission
                    // is called only when something is missing, because of short-circuit
                    // evaluation. If it returns true, the else branch waits and rechecks.
                    if (PermissionUtils.checkLocationPermissions(BaseFragment.activity) && PermissionUtils.isLocationEnabled(BaseFragment.activity)
                            || !PermissionUtils.grantLocationPermission(BaseFragment.activity)) {
                        // Checked in order: permission first, then the location service, so a
                        // missing permission is always handled before the service switch.
                        if (!PermissionUtils.checkLocationPermissions(BaseFragment.activity)) {
                            SettingMainFragment.showToast("请在弹窗中点击「允许」授予定位权限");
                            // Requests fine and coarse location together under request code 2002;
                            // the result arrives through the activity's permission callback, not
                            // here.
                            BaseFragment.activity.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 2002);
                        } else if (!PermissionUtils.isLocationEnabled(BaseFragment.activity)) {
                            SettingMainFragment.showToast("跳转系统设置，请打开定位服务开关");
                            try {
                                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                                // 268435456 is FLAG_ACTIVITY_NEW_TASK.
                                intent.addFlags(268435456);
                                BaseFragment.activity.startActivity(intent);
                            } catch (Exception e2) {
                                SettingMainFragment.showToast("无法跳转，请到系统设置手动开启定位服务");
                            }
                        } else {
                            SettingMainFragment.showToast("权限与服务均已就绪");
                        }
                    } else {
                        SettingMainFragment.showToast("已尝试自动放行，稍候刷新状态");
                        // The task with id 1 runs 1.2 seconds later on the capsBtNameView's queue,
                        // giving the automatic grant time to take effect first.
                        fragment.capsBtNameView.postDelayed(new StopScanTask(fragment, 1), 1200L);
                    }
                    return;
                } catch (Exception ex) {
                    Logger.logException(ex, new StringBuilder("onDirectPermCardClick err: "), "SettingMainFragment");
                    return;
                }
            case 1:
                SettingMainFragment fragment2 = this.fragment;
                try {
                    // The field is prefilled with the stored direct name; SettingChoiceHandler
                    // with id 0 is the callback for the entered text.
                    ArrayIteratorFactory.showInputDialog(BaseFragment.activity, "车机端直连名称", "手机在直连列表里看到的名字", ListUtils.getDirectName(), "例如 CARLIFE-HU", new SettingChoiceHandler(fragment2, 0));
                    return;
                } catch (Exception e) {
                    Logger.logException(e, new StringBuilder("showDirectNameDialog err: "), "SettingMainFragment");
                    return;
                }
            case 2:
                // Ids 2 and 6 open the same Bluetooth name entry dialog.
                this.fragment.showBtNameEntryDialog();
                return;
            case 3:
                SettingMainFragment fragment3 = this.fragment;
                try {
                    // The label order defines the indices; getBtChannel() is used as the selection
                    // as is, so the stored channel must be 0, 1 or 2.
                    String[] optVals = {"蓝牙Socket", "蓝牙Ble", "蓝牙Socket+Ble"};
                    ArrayIteratorFactory.showChoiceDialog(BaseFragment.activity, "蓝牙通道", optVals, null, ListUtils.getBtChannel(), new ChoiceListener(fragment3, optVals, 0));
                    return;
                } catch (Exception e2) {
                    Logger.logException(e2, new StringBuilder("showDirectBtDialog err: "), "SettingMainFragment");
                    return;
                }
            case 4:
                SettingMainFragment fragment4 = this.fragment;
                try {
                    String[] tOptVals = {"10 秒", "15 秒", "20 秒", "30 秒", "60 秒", "75 秒"};
                    // Parallel to tOptVals: index i shows label i and stands for tValues[i]
                    // seconds.
                    int[] tValues = {10, 15, 20, 30, 60, 75};
                    int tCurrent = ListUtils.getConnectTimeout();
                    // Defaults to index 5 (75 s) when the stored timeout matches no option; for
                    // example, a stored 20 stops the loop at index 2, while 45 leaves 5.
                    int tSel = 5;
                    int tI = 0;
                    while (true) {
                        if (tI >= 6) {
                            break;
                        } else if (tValues[tI] == tCurrent) {
                            tSel = tI;
                            break;
                        } else {
                            tI++;
                        }
                    }
                    // The listener gets the seconds array so a picked index can be turned back
                    // into a timeout value.
                    ArrayIteratorFactory.showChoiceDialog(BaseFragment.activity, "连接超时", tOptVals, null, tSel, new SettingsValueListener(fragment4, tValues, 4));
                    return;
                } catch (Exception e3) {
                    Logger.logException(e3, new StringBuilder("showDirectTimeoutDialog err: "), "SettingMainFragment");
                    return;
                }
            case 5:
                this.fragment.fillDeviceCaps();
                return;
            case 6:
                this.fragment.showBtNameEntryDialog();
                return;
            case 7:
                this.fragment.onBackPressed();
                return;
            case 8:
                this.fragment.showManualBtNameDialog();
                return;
            case 9:
                SettingMainFragment fragment5 = this.fragment;
                try {
                    String[] aOptVals = {"打开", "关闭"};
                    // Index 0 is on and 1 is off, matching the label order.
                    int aNameVal = VehicleAudioState.isAdaptiveResEnabled() ? 0 : 1;
                    ArrayIteratorFactory.showChoiceDialog(BaseFragment.activity, "自适应分辨率", aOptVals, null, aNameVal, new SettingChoiceHandler(fragment5, 2));
                    return;
                } catch (Exception e4) {
                    Logger.logException(e4, new StringBuilder("showAdaptiveResDialog err: "), "SettingMainFragment");
                    return;
                }
            case 10:
                SettingMainFragment fragment6 = this.fragment;
                try {
                    int[] values = VehicleAudioState.PRESET_VALUES;
                    // Identity values 0 to 13, so each list index equals the stored resolution
                    // code and the name is RESOLUTION_NAMES at that code.
                    int[] vals = new int[14];
                    for (int vIdx = 0; vIdx < 14; vIdx++) {
                        vals[vIdx] = vIdx;
                    }
                    String[] names = new String[14];
                    String[] resNames = VehicleAudioState.RESOLUTION_NAMES;
                    int userRes = VehicleAudioState.getUserResolution();
                    int rsel = 0;
                    for (int rIdx = 0; rIdx < 14; rIdx++) {
                        int resValue = vals[rIdx];
                        if (resValue < 0) {
                            resValue = 0;
                        } else if (resValue > 13) {
                            resValue = 0;
                        }
                        names[rIdx] = resNames[resValue];
                        // The selection is the index whose value equals the user's resolution, so
                        // userRes 7 selects index 7; with no match it stays 0.
                        if (vals[rIdx] == userRes) {
                            rsel = rIdx;
                        }
                    }
                    ArrayIteratorFactory.showChoiceDialog(BaseFragment.activity, "分辨率", names, null, rsel, new SettingsValueListener(fragment6, vals, 5));
                    return;
                } catch (Exception e5) {
                    Logger.logException(e5, new StringBuilder("showResolutionDialog err: "), "SettingMainFragment");
                    return;
                }
            case 11:
                SettingMainFragment fragment7 = this.fragment;
                try {
                    String[] sbNames = CarlifeActivity.q0;
                    // The stored TOOLBAR_SET value is used directly as the selected index.
                    int sbCur = Prefs.getInstance().getInt(4, "TOOLBAR_SET");
                    ArrayIteratorFactory.showChoiceDialog(BaseFragment.activity, "状态栏显示", sbNames, null, sbCur, new SettingChoiceHandler(fragment7, 10));
                    return;
                } catch (Exception e6) {
                    Logger.logException(e6, new StringBuilder("showStatusBarDialog err: "), "SettingMainFragment");
                    return;
                }
            case 12:
                SettingMainFragment fragment8 = this.fragment;
                try {
                    int[] fVals = {0, 1, 2, 3, 4};
                    String[] fNames = new String[5];
                    String[] frameNames = VehicleAudioState.FRAME_RATE_NAMES;
                    int frame = VehicleAudioState.getUserFrame();
                    int fSel = 0;
                    for (int fI = 0; fI < 5; fI++) {
                        int fVal = fVals[fI];
                        if (fVal < 0 || fVal > 4) {
                            fVal = 2;
                        }
                        fNames[fI] = frameNames[fVal];
                        // As with resolution, the index equals the frame code; with no match the
                        // first entry stays selected.
                        if (fVals[fI] == frame) {
                            fSel = fI;
                        }
                    }
                    ArrayIteratorFactory.showChoiceDialog(BaseFragment.activity, "帧率切换", fNames, null, fSel, new SettingsValueListener(fragment8, fVals, 2));
                    return;
                } catch (Exception e7) {
                    Logger.logException(e7, new StringBuilder("showFrameRateDialog err: "), "SettingMainFragment");
                    return;
                }
            case 13:
                SettingMainFragment fragment9 = this.fragment;
                try {
                    String[] woptVals = {"开启", "关闭"};
                    int vswIdx = VehicleAudioState.isVoiceWakeupEnabled() ? 0 : 1;
                    // The labels go through bulletizeOptions before display; index 0 means
                    // enabled.
                    ArrayIteratorFactory.showChoiceDialog(BaseFragment.activity, "语音唤醒", SettingMainFragment.bulletizeOptions(woptVals), null, vswIdx, new SettingChoiceHandler(fragment9, 9));
                    return;
                } catch (Exception e8) {
                    Logger.logException(e8, new StringBuilder("showVoiceWakeupDialog err: "), "SettingMainFragment");
                    return;
                }
            case 14:
                SettingMainFragment fragment10 = this.fragment;
                try {
                    // The cloned array keeps the dialog off the shared names; a mode outside 0 to
                    // length-1, such as -1, falls back to index 0.
                    String[] ansVals = (String[]) VehicleAudioState.MIC_SOURCE_NAMES.clone();
                    int asrMode = VehicleAudioState.getMicMode();
                    int asrSel = 0;
                    if (asrMode >= 0 && asrMode < ansVals.length) {
                        asrSel = asrMode;
                    }
                    ArrayIteratorFactory.showChoiceDialog(BaseFragment.activity, "麦克风", ansVals, null, asrSel, new SettingChoiceHandler(fragment10, 6));
                    return;
                } catch (Exception e9) {
                    Logger.logException(e9, new StringBuilder("showMicSourceDialog err: "), "SettingMainFragment");
                    return;
                }
            case 15:
                SettingMainFragment fragment11 = this.fragment;
                try {
                    // The theme judge mode is used as the selected index without a range check.
                    int dm = VehicleAudioState.getThemeJudgeMode();
                    String[] dmValues = VehicleAudioState.OVERLAY_MODE_NAMES;
                    ArrayIteratorFactory.showChoiceDialog(BaseFragment.activity, "日夜模式", dmValues, null, dm, new ChoiceListener(fragment11, dmValues, 1));
                    return;
                } catch (Exception e10) {
                    Logger.logException(e10, new StringBuilder("showThemeDialog err: "), "SettingMainFragment");
                    return;
                }
            case 16:
                SettingMainFragment fragment12 = this.fragment;
                // Unlike the other dialogs, this branch has no try/catch and does nothing when
                // there is no activity.
                if (BaseFragment.activity != null) {
                    int[] optVals1 = {0, 1};
                    String[] optNames = {"标准", "标准增强"};
                    boolean normalRoute = AudioRouteState.isRouteActive(0);
                    int opt2IntVal = -1;
                    // opt2IntVal stays -1 when the two routes differ; both active gives 0 and both
                    // inactive gives 1. With -1 nothing matches, so index 0 is selected.
                    if (normalRoute == AudioRouteState.isRouteActive(1)) {
                        opt2IntVal = normalRoute ? 0 : 1;
                    }
                    int selIndex = 0;
                    for (int sI = 0; sI < 2; sI++) {
                        if (optVals1[sI] == opt2IntVal) {
                            selIndex = sI;
                        }
                    }
                    ArrayIteratorFactory.showChoiceDialog(BaseFragment.activity, "音频接口", optNames, null, selIndex, new SettingsValueListener(fragment12, optVals1, 1));
                    return;
                }
                return;
            case 17:
                SettingMainFragment fragment13 = this.fragment;
                Activity act = BaseFragment.activity;
                if (act != null && !act.isFinishing()) {
                    int[] dVals = {0, 25, 50, 75, 100};
                    String[] dNames = {"不压低", "25%", "50%", "75%", "100%"};
                    Prefs.getInstance();
                    int curD = Prefs.getInstance().getInt(0, "MEDIA_TTS_SET");
                    // The selection is the first threshold curD does not exceed, so values round
                    // up: 10 selects 25%, 30 selects 50%, 0 selects none, and anything above 75
                    // keeps the default 100%.
                    int dSel = 4;
                    int[] dThr = {0, 25, 50, 75};
                    for (int dIdx = 0; dIdx < 4; dIdx++) {
                        if (curD <= dThr[dIdx]) {
                            dSel = dIdx;
                            break;
                        }
                    }
                    // The listener maps the picked index back through dVals to a percentage.
                    ArrayIteratorFactory.showChoiceDialog(BaseFragment.activity, "媒体音量压低", dNames, null, dSel, new SettingsValueListener(fragment13, dVals, 3));
                    return;
                }
                return;
            case 18:
                this.fragment.showDetailPage(0);
                return;
            case 19:
                SettingMainFragment fragment14 = this.fragment;
                try {
                    String[] ovValues = {"开启", "关闭"};
                    int ovCur = FloatWindowManager.isEnabled() ? 0 : 1;
                    ArrayIteratorFactory.showChoiceDialog(BaseFragment.activity, "桌面悬浮球", ovValues, null, ovCur, new SettingChoiceHandler(fragment14, 7));
                    return;
                } catch (Exception e11) {
                    Logger.logException(e11, new StringBuilder("showFloatBallDialog err: "), "SettingMainFragment");
                    return;
                }
            case 20:
                SettingMainFragment fragment15 = this.fragment;
                int posCur = FloatWindowManager.getBallPosition();
                // The stored ball position is the selected index in floatPosNames.
                ArrayIteratorFactory.showChoiceDialog(BaseFragment.activity, "悬浮球位置", SettingMainFragment.floatPosNames, null, posCur, new SettingChoiceHandler(fragment15, 8));
                return;
            case 21:
                SettingMainFragment fragment16 = this.fragment;
                int iconCur = FloatWindowManager.getBallIcon();
                ArrayIteratorFactory.showChoiceDialog(BaseFragment.activity, "悬浮图标样式", FloatWindowManager.ballIconLabels, null, iconCur, new SettingChoiceHandler(fragment16, 4));
                return;
            case 22:
                // Ids 22 and 23 open the same hide dialog, differing only in the flag.
                this.fragment.showFloatHideDialog(true);
                return;
            case 23:
                this.fragment.showFloatHideDialog(false);
                return;
            case 24:
                this.fragment.clearPendingBind();
                return;
            case 25:
                SettingMainFragment fragment17 = this.fragment;
                try {
                    ArrayList decList = SessionStats.getDecoderList();
                    // One slot more than the list: slot 0 is the automatic choice, and decoder i
                    // goes to slot i+1.
                    String[] decOpts = new String[decList.size() + 1];
                    decOpts[0] = "自动（跟随系统挑选）";
                    String curDec = SessionStats.getSelectedDecoder();
                    String usingDec = SessionStats.getActiveDecoder();
                    int selIdx = 0;
                    for (int i = 0; i < decList.size(); i++) {
                        DecoderInfo opt = (DecoderInfo) decList.get(i);
                        // Each label is the decoder name plus a type tag: type 0 is software, 1
                        // hardware, and anything else unknown.
                        StringBuilder entry = new StringBuilder(opt.name + "（" + (opt.type == 0 ? "软解" : opt.type == 1 ? "硬解" : "未知") + "）");
                        if (opt.isSystemDefault) {
                            entry.append(" · 系统默认");
                        }
                        // Decoders with a null name are never marked in use or selected.
                        if (opt.name != null && opt.name.equals(usingDec)) {
                            entry.append(" · 使用中");
                        }
                        decOpts[i + 1] = entry.toString();
                        if (opt.name != null && opt.name.equals(curDec)) {
                            // The index shifts by one, so a selected decoder at list position 2
                            // gives selIdx 3; an empty or unmatched selection keeps 0, the
                            // automatic slot.
                            selIdx = i + 1;
                        }
                    }
                    // getSelectedDecoder must not return null, or length() throws and the catch
                    // below only logs it; an empty string is shown as automatic.
                    Logger2.error("SettingMainFragment", "[DEC-UI ] 打开选值弹窗 候选=" + decList.size() + " 当前=" + (curDec.length() == 0 ? "(自动)" : curDec));
                    // PickListener receives the same list, whose order matches decOpts shifted
                    // by one.
                    ArrayIteratorFactory.showChoiceDialog(BaseFragment.activity, "视频解码器", decOpts, null, selIdx, new PickListener(0, fragment17, decList));
                    return;
                } catch (Exception e12) {
                    Logger.logException(e12, new StringBuilder("showDecoderDialog err: "), "SettingMainFragment");
                    return;
                }
            case 26:
                SettingMainFragment fragment18 = this.fragment;
                Activity act2 = BaseFragment.activity;
                if (act2 != null && !act2.isFinishing()) {
                    try {
                        View root = LayoutInflater.from(BaseFragment.activity).inflate(R.layout.dialog_key_config, null);
                        Dialog cfgDialog = new Dialog(BaseFragment.activity);
                        // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before
                        // setContentView, or the window rejects it.
                        cfgDialog.requestWindowFeature(1);
                        cfgDialog.setContentView(root);
                        Window window = cfgDialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawableResource(R.drawable.bg_dialog_panel);
                            DisplayMetrics dm = BaseFragment.activity.getResources().getDisplayMetrics();
                            // The dialog takes 86% of the screen width and 78% of its height,
                            // truncated; a 1920x720 screen gives 1651x561.
                            int width = (int) ((((float) dm.widthPixels) * 0.86f) + 0.0f);
                            int height = (int) ((((float) dm.heightPixels) * 0.78f) + 0.0f);
                            window.setLayout(width, height);
                        }
                        View cfgRoot = root.findViewById(R.id.key_cfg_root);
                        if (cfgRoot != null) {
                            // A transparent root lets the panel drawable set on the window show
                            // through.
                            cfgRoot.setBackgroundColor(0);
                        }
                        EditText cfgEdit = (EditText) root.findViewById(R.id.key_cfg_text);
                        String cfgText = HardKeySettingUtil.exportConfig();
                        if (cfgEdit != null) {
                            // The exported config fills the editor with the cursor at the start,
                            // and the full text is also logged.
                            cfgEdit.setText(cfgText);
                            cfgEdit.setSelection(0);
                        }
                        Logger2.error("SettingMainFragment", "[HARDKEY] config export >>>\n".concat(cfgText));
                        // One listener with id 1 serves both the close and cancel buttons.
                        CloseClickListener cfgCloseListener = new CloseClickListener(cfgDialog, 1);
                        View closeBtn = root.findViewById(R.id.key_cfg_close);
                        if (closeBtn != null) {
                            closeBtn.setOnClickListener(cfgCloseListener);
                        }
                        View cancelBtn = root.findViewById(R.id.key_cfg_cancel);
                        if (cancelBtn != null) {
                            cancelBtn.setOnClickListener(cfgCloseListener);
                        }
                        View applyBtn = root.findViewById(R.id.key_cfg_apply);
                        if (applyBtn != null) {
                            // Apply gets the editor and the dialog, so the edited text can be read
                            // and the dialog closed from the listener.
                            applyBtn.setOnClickListener(new ConfigClickListener(fragment18, cfgEdit, cfgDialog, 2));
                        }
                        cfgDialog.show();
                        return;
                    } catch (Exception e13) {
                        Logger.logException(e13, new StringBuilder("showKeyConfigDialog err: "), "SettingMainFragment");
                        return;
                    }
                }
                return;
            case 27:
                SettingMainFragment fragment19 = this.fragment;
                Activity act3 = BaseFragment.activity;
                if (act3 != null && !act3.isFinishing()) {
                    try {
                        View pv = LayoutInflater.from(BaseFragment.activity).inflate(R.layout.dialog_key_probe, null);
                        Dialog probeDialog = new Dialog(BaseFragment.activity);
                        probeDialog.requestWindowFeature(1);
                        probeDialog.setContentView(pv);
                        Window window2 = probeDialog.getWindow();
                        if (window2 != null) {
                            window2.setBackgroundDrawableResource(R.drawable.bg_dialog_panel);
                            DisplayMetrics pDm = BaseFragment.activity.getResources().getDisplayMetrics();
                            int lW = (int) ((((float) pDm.widthPixels) * 0.86f) + 0.0f);
                            int lH = (int) ((((float) pDm.heightPixels) * 0.78f) + 0.0f);
                            window2.setLayout(lW, lH);
                        }
                        View pRoot = pv.findViewById(R.id.key_probe_root);
                        if (pRoot != null) {
                            pRoot.setBackgroundColor(0);
                        }
                        // The probe views go into fragment fields, so the listeners created below,
                        // which hold the fragment, reach the same views.
                        fragment19.keyProbeText = (TextView) pv.findViewById(R.id.key_probe_text);
                        fragment19.keyProbeScroll = (ScrollView) pv.findViewById(R.id.key_probe_scroll);
                        fragment19.keyProbeCount = (TextView) pv.findViewById(R.id.key_probe_count);
                        // Resets the line counter so each probe session starts from zero.
                        fragment19.probeLineCount = 0;
                        fragment19.pendingRefreshView = (TextView) pv.findViewById(R.id.key_probe_bcast);
                        // Clears the registrar's static state before registering, so an error from
                        // an earlier session cannot be shown as this one's.
                        MediaButtonRegistrar.sScanning = false;
                        MediaButtonRegistrar.sLastError = null;
                        if (fragment19.pendingRefreshView != null) {
                            boolean bReg = MediaButtonRegistrar.registerMediaButtonReceiver();
                            // The status line shows whether media button registration worked; on
                            // failure the last error is appended in full-width parentheses.
                            fragment19.pendingRefreshView.setText(bReg ? R.string.key_probe_bcast_on : R.string.key_probe_bcast_fail);
                            if (!bReg && MediaButtonRegistrar.sLastError != null) {
                                fragment19.pendingRefreshView.append("（" + MediaButtonRegistrar.sLastError + "）");
                            }
                            // The task with id 4 is kept in pendingRefresh and runs 10 seconds
                            // later on the status view.
                            fragment19.pendingRefresh = new StopScanTask(fragment19, 4);
                            fragment19.pendingRefreshView.postDelayed(fragment19.pendingRefresh, 10000L);
                        }
                        TextView tPT = fragment19.keyProbeText;
                        if (tPT != null) {
                            tPT.setText(R.string.key_probe_empty);
                        }
                        TextView tCT = fragment19.keyProbeCount;
                        if (tCT != null) {
                            tCT.setText("");
                        }
                        // action 29 is handled by the default branch
                        SettingClickListener closeListener = new SettingClickListener(fragment19, 29);
                        View closeBtn2 = pv.findViewById(R.id.key_probe_close);
                        if (closeBtn2 != null) {
                            closeBtn2.setOnClickListener(closeListener);
                        }
                        View clearBtn = pv.findViewById(R.id.key_probe_clear);
                        if (clearBtn != null) {
                            clearBtn.setOnClickListener(new ProbeClearListener(fragment19, 1));
                        }
                        // The key listener and the stored dialog reference are set before show(),
                        // so no key event reaches the dialog before they exist.
                        probeDialog.setOnKeyListener(new DialogKeyListener(fragment19));
                        fragment19.dialog = probeDialog;
                        probeDialog.show();
                        Logger2.error("SettingMainFragment", "[HARDKEY] key probe dialog shown");
                        return;
                    } catch (Exception e14) {
                        Logger.logException(e14, new StringBuilder("showKeyProbeDialog err: "), "SettingMainFragment");
                        return;
                    }
                }
                return;
            case 28:
                SettingMainFragment fragment20 = this.fragment;
                Activity act4 = BaseFragment.activity;
                if (act4 != null && !act4.isFinishing()) {
                    // The BUTTON_CONTROL value comes from the controller's primary preferences;
                    // without them the selection defaults to 0.
                    SharedPreferences prefs = (SharedPreferences) SpatializerController.getInstance().primary;
                    int defBtnVal = prefs != null ? prefs.getInt("BUTTON_CONTROL", 0) : 0;
                    // Two arrays are passed, the mode names and the key action names, and the
                    // handler with id 12 applies the pick.
                    ArrayIteratorFactory.showChoiceDialog(BaseFragment.activity, "厂商按键模式", SettingMainFragment.buttonModeNames, SettingMainFragment.keyActionNames, defBtnVal, new SettingChoiceHandler(fragment20, 12));
                    return;
                }
                return;
            default:
                // Any id without its own case, including 29 from the probe close button, ends up
                // here.
                this.fragment.resetProbe();
                return;
        }
    }
}
