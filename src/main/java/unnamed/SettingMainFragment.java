package unnamed;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.carlifevehicle.CarlifeActivity;
import com.ralbetia.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The Android side's settings screen, built in code: connection (mode, direct connection, the
 * phone's Bluetooth name, USB devices), video (render mode, resolution, frame rate, decoder),
 * audio (interface, channel ports, media ducking, microphone, voice wakeup), display (status bar,
 * day/night, floating ball), keys (vendor key broadcasts, the hard-key grid with its learning
 * overlay, key probe, import/export) and boot launch. Each row opens its dialog through
 * SettingClickListener (by action id) or the listener named at the row; the dialogs' listeners
 * store the choice and call the matching refresh method here.
 */
public final class SettingMainFragment extends BaseFragment {
    public static SettingMainFragment instance;

    /** Positions of the floating ball, by FloatWindowManager's position index. */
    public static final String[] floatPosNames = {"自由拖动（记住位置）", "左上角", "右上角", "左下角", "右下角", "屏幕中央"};
    /** Vendor key broadcast modes stored under BUTTON_CONTROL; CarlifeActivity.w registers the receiver. */
    public static final String[] buttonModeNames = {"关闭", "C3 硬按键广播", "MCU 按键广播", "SPD 系统按键广播"};
    public static final String[] keyActionNames = {"不接收厂商按键广播", "android.intent.action.C3_HARDKEY",
            "com.okl.android.MCU_KEY_IND_ACTION", "com.spd.system.key"};
    public static final String[] RENDER_MODE_NAMES = {"", "SurfaceView 直出", "纹理渲染（GL）"};
    public static final String[] BT_CHANNEL_NAMES = {"蓝牙Socket", "蓝牙Ble", "蓝牙Socket+Ble"};

    public final Handler handler = new Handler(Looper.getMainLooper());

    // Value views of the rows; the dialogs' listeners write some of them directly.
    public TextView connModeValue;
    public TextView directPermValue;
    public TextView directNameValue;
    public TextView btChannelValue;
    public TextView timeoutValue;
    public TextView capsBtNameView;
    public TextView renderModeValue;
    public TextView adaptiveValue;
    public TextView resolutionValue;
    public TextView frameRateValue;
    public TextView decoderValue;
    public TextView audioApiModeValue;
    public TextView mediaDuckValue;
    public TextView micSourceValue;
    public TextView voiceWakeupValue;
    public TextView statusBarValue;
    public TextView themeModeValue;
    public TextView backKeyValue;
    public TextView floatBallValue;
    public TextView floatPosValue;
    public TextView floatIconValue;
    public TextView floatHideMainValue;
    public TextView floatHideSettingValue;
    public TextView floatSizeValue;
    public TextView buttonModeValue;
    public TextView bootValue;
    public TextView bootDelayValue;
    public LinearLayout audioChannelList;
    public LinearLayout usbList;
    public GridLayout hardKeyGrid;

    // Bluetooth scan for the phone's name.
    public MultiEventReceiver btReceiver;
    public final LinkedHashMap scannedDevices = new LinkedHashMap();
    public boolean scanning;

    // Hard-key learning: the card being bound, its key name and the overlay that asks for the key.
    public View bindOverlay;
    public TextView bindOverlayMsg;
    public View bindOverlayUnbind;
    public String bindingKey;
    public ItemViewHolder pendingKeyCard;
    public Object pendingTag;
    public DispatchRunnable3 dialogListener;

    // Key probe dialog.
    public Dialog dialog;
    public TextView keyProbeText;
    public ScrollView keyProbeScroll;
    public TextView keyProbeCount;
    public int probeLineCount;
    public TextView pendingRefreshView;
    public Runnable pendingRefresh;

    // Boot launch section.
    public Switch bootMasterSwitch;
    public BootFollowUpdater bootSectionUpdater;
    public final boolean[] viewGone = new boolean[1];

    public static SettingMainFragment getInstance() {
        if (!isValid(instance)) {
            instance = new SettingMainFragment();
        }
        return instance;
    }

    public static void showToast(String text) {
        Context context = activity != null ? activity : AppContext.context;
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    /** A device's name for lists; its address when the name is missing or may not be read. */
    public static String deviceName(BluetoothDevice device) {
        if (device == null) {
            return "";
        }
        String name = null;
        try {
            name = device.getName();
        } catch (SecurityException e) {
            AppLog.error("SettingMainFragment", "device name denied: " + e.getMessage());
        }
        if (TextUtils.isEmpty(name)) {
            name = device.getAddress();
        }
        return name != null ? name : "";
    }

    /** A short name for a codec: its name without the common prefix and suffix. */
    public static String decoderName(String codecName) {
        if (codecName == null || codecName.length() == 0) {
            return "自动";
        }
        String name = codecName;
        if (name.startsWith("OMX.")) {
            name = name.substring(4);
        } else if (name.startsWith("c2.")) {
            name = name.substring(3);
        }
        if (name.endsWith(".decoder")) {
            name = name.substring(0, name.length() - 8);
        }
        return name.length() != 0 ? name : codecName;
    }

    public static String[] bulletizeOptions(String[] options) {
        String[] out = new String[options.length];
        for (int i = 0; i < options.length; i++) {
            out[i] = "• " + options[i];
        }
        return out;
    }

    /** The toast after one boot-launch way is turned off: whether another way still opens the app. */
    public static String bootLaunchHint(String way) {
        boolean enabled = Prefs.getInstance().getBoolean("user_boot_launch_enabled", false);
        boolean broadcast = Prefs.getInstance().getBoolean("user_boot_launch_broadcast", false);
        boolean follow = Bits.followTarget().length() > 0;
        if (enabled && (broadcast || follow)) {
            return "已关闭" + way + "，仍由" + (follow ? "跟随应用启动" : "广播拉起") + "打开";
        }
        return "已关闭" + way + "，开机不会自动打开";
    }

    /** Following an app's start needs the accessibility service: offers the system page for it. */
    public static void showA11yGuide() {
        ArrayIteratorFactory.showConfirmDialog(activity, "需要无障碍服务",
                "跟随应用启动要靠本应用的无障碍服务发现目标应用被打开。请在系统的无障碍设置里打开本应用的服务。",
                "去开启", "稍后", () -> {
                    try {
                        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        showToast("无法打开无障碍设置，请到系统设置手动开启");
                    }
                });
    }

    /** Switching to Wi-Fi drops what is left of a USB attempt. */
    public static void resetState() {
        CarlifeActivity.quietReconnectPending = false;
        ConnectManager.resetState();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        super.onCreateView(inflater, container, bundle);
        viewGone[0] = false;
        Context ctx = getContext();
        FrameLayout root = new FrameLayout(ctx);
        root.setBackgroundColor(0xFF101418);
        ScrollView scroll = new ScrollView(ctx);
        LinearLayout page = new LinearLayout(ctx);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(dp(16), dp(8), dp(16), dp(24));
        scroll.addView(page);
        root.addView(scroll, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView back = text("‹ 返回", 18);
        back.setPadding(0, dp(8), 0, dp(8));
        back.setOnClickListener(new SettingClickListener(this, 7));
        page.addView(back);

        header(page, "连接");
        connModeValue = row(page, "连接方式", v -> showConnModeDialog());
        ((View) connModeValue.getParent()).setId(R.id.conn_mode_card);
        directPermValue = row(page, "定位权限（无线直连）", new SettingClickListener(this, 0));
        directNameValue = row(page, "车机端直连名称", new SettingClickListener(this, 1));
        capsBtNameView = row(page, "手机蓝牙名称", new SettingClickListener(this, 2));
        row(page, "从已配对设备自动填写", new SettingClickListener(this, 5));
        row(page, "手动输入蓝牙名称", new SettingClickListener(this, 8));
        btChannelValue = row(page, "蓝牙通道", new SettingClickListener(this, 3));
        timeoutValue = row(page, "连接超时", new SettingClickListener(this, 4));
        header(page, "USB 设备（点按钮忽略或恢复）");
        usbList = column(page);

        header(page, "视频");
        renderModeValue = row(page, "渲染方式", v -> showRenderModeDialog());
        adaptiveValue = row(page, "自适应分辨率", new SettingClickListener(this, 9));
        resolutionValue = row(page, "分辨率", new SettingClickListener(this, 10));
        frameRateValue = row(page, "帧率", new SettingClickListener(this, 12));
        decoderValue = row(page, "视频解码器", new SettingClickListener(this, 25));

        header(page, "音频");
        audioApiModeValue = row(page, "音频接口", new SettingClickListener(this, 16));
        row(page, "音频通道说明", new SettingClickListener(this, 18));
        audioChannelList = column(page);
        mediaDuckValue = row(page, "导航播报时压低媒体音量", new SettingClickListener(this, 17));
        micSourceValue = row(page, "麦克风", new SettingClickListener(this, 14));
        voiceWakeupValue = row(page, "语音唤醒", new SettingClickListener(this, 13));

        header(page, "显示");
        statusBarValue = row(page, "状态栏显示", new SettingClickListener(this, 11));
        themeModeValue = row(page, "日夜模式", new SettingClickListener(this, 15));
        floatBallValue = row(page, "桌面悬浮球", new SettingClickListener(this, 19));
        floatPosValue = row(page, "悬浮球位置", new SettingClickListener(this, 20));
        floatIconValue = row(page, "悬浮图标样式", new SettingClickListener(this, 21));
        floatHideMainValue = row(page, "在首页隐藏悬浮球", new SettingClickListener(this, 22));
        floatHideSettingValue = row(page, "在设置页隐藏悬浮球", new SettingClickListener(this, 23));
        floatSizeValue = row(page, "悬浮图标大小", null);
        SeekBar sizeBar = new SeekBar(ctx);
        sizeBar.setMax(100);
        sizeBar.setProgress(FloatWindowManager.getBallSizeProgress());
        sizeBar.setOnSeekBarChangeListener(new SeekBarHandler(this, 1));
        page.addView(sizeBar);

        header(page, "按键");
        backKeyValue = row(page, "返回键", v -> showBackKeyDialog());
        buttonModeValue = row(page, "厂商按键模式", new SettingClickListener(this, 28));
        row(page, "按键测试", new SettingClickListener(this, 27));
        row(page, "导入 / 导出按键配置", new SettingClickListener(this, 26));
        TextView gridHint = text("点一个功能键后按下车上的按键完成绑定，长按清除绑定", 13);
        gridHint.setTextColor(0xFF9AA4AE);
        page.addView(gridHint);
        hardKeyGrid = new GridLayout(ctx);
        hardKeyGrid.setColumnCount(3);
        page.addView(hardKeyGrid);

        header(page, "开机启动");
        buildBootSection(page);

        header(page, "测试");
        row(page, "测试页", v -> fragmentHostRef.show(HardKeyTestFragment.getInstance()));

        buildBindOverlay(root);
        rootView = root;
        contentView = root;
        registerRoot(root);

        refreshConnMode();
        refreshDirectConfig();
        refreshUsbList();
        refreshRenderMode();
        refreshVideoRes();
        refreshDecoderRow();
        refreshAudioChannels();
        refreshMediaTtsDuck();
        micSourceValue.setText(VehicleAudioState.getMicSourceName(VehicleAudioState.getMicMode()));
        voiceWakeupValue.setText(VehicleAudioState.isVoiceWakeupEnabled() ? "开启" : "关闭");
        int toolbar = Prefs.getInstance().getInt(4, "TOOLBAR_SET");
        statusBarValue.setText(toolbar >= 0 && toolbar < CarlifeActivity.q0.length ? CarlifeActivity.q0[toolbar] : "显示");
        int backKey = AppUtilsKt.getBackKeyMode();
        for (int i = 0; i < AppUtilsKt.backKeyModes.length; i++) {
            if (AppUtilsKt.backKeyModes[i] == backKey) {
                backKeyValue.setText(AppUtilsKt.menuLabels[i]);
            }
        }
        refreshThemeMode();
        refreshFloatConfig();
        refreshButtonMode();
        refreshBootLaunch();
        buildHardKeyGrid();
        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (rootView != null) {
            rootView.requestFocus();
        }
        refreshDirectConfig();
        refreshUsbList();
    }

    @Override
    public final void onDestroyView() {
        viewGone[0] = true;
        handler.removeCallbacksAndMessages(null);
        unregisterBtReceiver();
        resetProbe();
        clearPendingBind();
        super.onDestroyView();
    }

    /** Back from settings: to the phone's screen while connected, else home. */
    @Override
    public final void navigateBack() {
        if (fragmentHostRef != null) {
            fragmentHostRef.show(ConnectClient.getInstance().connected ? TouchFragment.getInstance() : HomeScreen.getInstance());
        }
    }

    /** Keys pressed while a function key waits for its binding go to the binding. */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (bindingKey != null) {
            onKeyEvent(keyCode, event);
            return true;
        }
        return false;
    }

    // ---- building ----

    private int dp(int value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    private TextView text(String value, int sizeSp) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(sizeSp);
        view.setTextColor(Color.WHITE);
        return view;
    }

    private void header(LinearLayout page, String title) {
        TextView view = text(title, 14);
        view.setTextColor(0xFF5AB0FF);
        view.setPadding(0, dp(18), 0, dp(6));
        page.addView(view);
    }

    private LinearLayout column(LinearLayout page) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        page.addView(column);
        return column;
    }

    /** A row with its title on the left and its value on the right; returns the value view. */
    private TextView row(LinearLayout page, String title, View.OnClickListener listener) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(0, dp(12), 0, dp(12));
        TextView titleView = text(title, 16);
        row.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView value = text("", 15);
        value.setTextColor(0xFFB8C2CC);
        value.setGravity(Gravity.END);
        row.addView(value, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (listener != null) {
            row.setOnClickListener(listener);
        }
        page.addView(row);
        return value;
    }

    private void buildBindOverlay(FrameLayout root) {
        LinearLayout overlay = new LinearLayout(getContext());
        overlay.setOrientation(LinearLayout.VERTICAL);
        overlay.setGravity(Gravity.CENTER);
        overlay.setBackgroundColor(0xE0000000);
        overlay.setClickable(true);
        bindOverlayMsg = text("", 20);
        bindOverlayMsg.setGravity(Gravity.CENTER);
        overlay.addView(bindOverlayMsg);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.CENTER);
        Button unbind = new Button(getContext());
        unbind.setText("解除绑定");
        unbind.setOnClickListener(v -> {
            ItemViewHolder card = pendingKeyCard;
            clearPendingBind();
            if (card != null) {
                onKeyBindCleared(card);
            }
        });
        bindOverlayUnbind = unbind;
        buttons.addView(unbind);
        Button cancel = new Button(getContext());
        cancel.setText("取消");
        cancel.setOnClickListener(new SettingClickListener(this, 24));
        buttons.addView(cancel);
        overlay.addView(buttons);
        overlay.setVisibility(View.GONE);
        bindOverlay = overlay;
        root.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Boot launch: the master switch, then one of two ways (follow an app's start, or the boot
     * broadcast after a delay), and the list of apps to follow while following is on.
     */
    private void buildBootSection(LinearLayout page) {
        Context ctx = getContext();
        bootValue = row(page, "当前", null);
        bootMasterSwitch = new Switch(ctx);
        bootMasterSwitch.setText("开机自动打开安卓手机连接");
        bootMasterSwitch.setTextColor(Color.WHITE);
        bootMasterSwitch.setChecked(Prefs.getInstance().getBoolean("user_boot_launch_enabled", false));
        page.addView(bootMasterSwitch);
        Switch followSwitch = new Switch(ctx);
        followSwitch.setText("跟随应用启动");
        followSwitch.setTextColor(Color.WHITE);
        followSwitch.setChecked(Bits.followTarget().length() > 0);
        page.addView(followSwitch);
        LinearLayout timedRow = column(page);
        Switch timedSwitch = new Switch(ctx);
        timedSwitch.setText("开机广播拉起");
        timedSwitch.setTextColor(Color.WHITE);
        timedSwitch.setChecked(Prefs.getInstance().getBoolean("user_boot_launch_broadcast", false));
        timedRow.addView(timedSwitch);
        bootDelayValue = row(timedRow, "拉起延时", v -> {
            int seconds = Bits.broadcastDelaySeconds();
            int selected = 0;
            for (int i = 0; i < Bits.delaySeconds.length; i++) {
                if (Bits.delaySeconds[i] == seconds) {
                    selected = i;
                }
            }
            ArrayIteratorFactory.showChoiceDialog(activity, "拉起延时", Bits.delayLabels, null, selected,
                    new SettingChoiceHandler(this, Bits.delayLabels));
        });
        LinearLayout appArea = column(page);
        TextView appStatus = text("", 14);
        appArea.addView(appStatus);
        ListView appListView = new ListView(ctx);
        appArea.addView(appListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(240)));
        TextView sectionStatus = text("", 13);
        sectionStatus.setTextColor(0xFF9AA4AE);
        page.addView(sectionStatus);

        ArrayList pkgs = new ArrayList();
        ArrayList labels = new ArrayList();
        AppListAdapter adapter = new AppListAdapter(ctx, labels);
        appListView.setAdapter(adapter);
        appListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        appListView.setOnItemClickListener((parent, view, position, id) -> {
            if (position < 0 || position >= pkgs.size()) {
                return;
            }
            Prefs.getInstance().putString("user_boot_launch_follow_pkg", (String) pkgs.get(position));
            adapter.notifyDataSetChanged();
            bootSectionUpdater.run();
            refreshBootLaunch();
            showToast(position == 0 ? "已取消跟随应用" : "开机后 " + labels.get(position) + " 启动时打开安卓手机连接");
        });
        bootSectionUpdater = new BootFollowUpdater(bootMasterSwitch, followSwitch, followSwitch, timedRow, timedSwitch, appArea, sectionStatus);
        BootFollowUpdater appScan = new BootFollowUpdater(new boolean[1], appListView, appStatus, viewGone, pkgs, labels, adapter);
        boolean[] busy = new boolean[1];
        followSwitch.setOnCheckedChangeListener(new BootFollowSwitchListener(this, busy, timedSwitch, appScan, bootSectionUpdater));
        timedSwitch.setOnCheckedChangeListener((button, checked) -> {
            if (busy[0]) {
                return;
            }
            if (checked && followSwitch.isChecked()) {
                // The two ways never stay on together.
                busy[0] = true;
                followSwitch.setChecked(false);
                busy[0] = false;
                Prefs.getInstance().putString("user_boot_launch_follow_pkg", "");
            }
            Prefs.getInstance().putBoolean("user_boot_launch_broadcast", checked);
            bootSectionUpdater.run();
            refreshBootLaunch();
            showToast(checked ? "已选择广播拉起，开机后按设定的延时打开" : bootLaunchHint("广播拉起"));
        });
        bootMasterSwitch.setOnCheckedChangeListener((button, checked) -> {
            Prefs.getInstance().putBoolean("user_boot_launch_enabled", checked);
            bootSectionUpdater.run();
            refreshBootLaunch();
            showToast(checked ? "已开启开机自动打开" : "已关闭开机自动打开");
        });
        bootSectionUpdater.run();
        if (followSwitch.isChecked()) {
            appScan.run();
        }
    }

    // ---- refreshing the rows ----

    public final void refreshConnMode() {
        if (connModeValue != null) {
            connModeValue.setText(HomeScreen.CONN_MODE_NAMES[HomeScreen.currentConnMode()]);
        }
    }

    public final void refreshDirectConfig() {
        if (directNameValue == null) {
            return;
        }
        Context ctx = activity;
        boolean granted = ctx != null && PermissionUtils.checkLocationPermissions(ctx);
        boolean located = ctx != null && PermissionUtils.isLocationEnabled(ctx);
        directPermValue.setText(granted ? (located ? "已就绪" : "定位服务未开启") : "未授权");
        String directName = ListUtils.getDirectName();
        directNameValue.setText(TextUtils.isEmpty(directName) ? "未设置" : directName);
        String btName = ListUtils.getSavedBtName();
        capsBtNameView.setText(TextUtils.isEmpty(btName) ? "未设置" : btName);
        int channel = ListUtils.getBtChannel();
        btChannelValue.setText(BT_CHANNEL_NAMES[channel >= 0 && channel < BT_CHANNEL_NAMES.length ? channel : 0]);
        timeoutValue.setText(ListUtils.getConnectTimeout() + " 秒");
        refreshConnMode();
    }

    public final void refreshRenderMode() {
        if (renderModeValue != null) {
            renderModeValue.setText(RENDER_MODE_NAMES[CarlifeActivity.getRenderMode()]);
        }
    }

    public final void refreshVideoRes() {
        if (resolutionValue == null) {
            return;
        }
        boolean adaptive = VehicleAudioState.isAdaptiveResEnabled();
        adaptiveValue.setText(adaptive ? "打开" : "关闭");
        resolutionValue.setText(adaptive ? "自适应" : VehicleAudioState.RESOLUTION_NAMES[VehicleAudioState.getUserResolution()]);
        View row = (View) resolutionValue.getParent();
        // With adaptive resolution on, the fixed resolution is not used.
        row.setAlpha(adaptive ? 0.38f : 1f);
        int frame = VehicleAudioState.getUserFrame();
        frameRateValue.setText(VehicleAudioState.FRAME_RATE_NAMES[frame < 0 || frame > 4 ? 2 : frame]);
    }

    public final void refreshDecoderRow() {
        if (decoderValue != null) {
            String picked = SessionStats.getSelectedDecoder();
            decoderValue.setText(picked == null || picked.length() == 0 ? "自动" : decoderName(picked));
        }
    }

    /** The interface row and one row per audio channel with its port. */
    public final void refreshAudioChannels() {
        if (audioChannelList == null) {
            return;
        }
        boolean standard = AtomicQueueSynchronizer.isStandard(0);
        audioApiModeValue.setText(standard == AtomicQueueSynchronizer.isStandard(1) ? (standard ? "标准" : "标准增强") : "混合");
        audioChannelList.removeAllViews();
        for (int id = 0; id < AtomicQueueSynchronizer.NAMES.length; id++) {
            int port = AtomicQueueSynchronizer.getOverride(id);
            boolean channelStandard = AtomicQueueSynchronizer.isStandardMode(id);
            String value = port >= 0
                    ? "端口 " + port + "（" + Logger.describePort(port, channelStandard) + "）"
                    : "默认（" + AudioUtils.nameOf(AtomicQueueSynchronizer.getDefaultValue(id)) + "）";
            TextView valueView = row(audioChannelList, "　" + AtomicQueueSynchronizer.NAMES[id] + "通道", new AudioPortClickListener(this, id, 0));
            valueView.setText(value);
            // A long click explains the channel.
            AudioPortClickListener detail = new AudioPortClickListener(this, id, 1);
            ((View) valueView.getParent()).setOnLongClickListener(v -> {
                detail.onClick(v);
                return true;
            });
        }
    }

    public final void refreshMediaTtsDuck() {
        if (mediaDuckValue != null) {
            int duck = Prefs.getInstance().getInt(0, "MEDIA_TTS_SET");
            mediaDuckValue.setText(duck <= 0 ? "不压低" : "压到 " + (100 - duck) + "%");
        }
    }

    public final void refreshThemeMode() {
        if (themeModeValue != null) {
            int mode = VehicleAudioState.getThemeJudgeMode();
            String[] names = VehicleAudioState.OVERLAY_MODE_NAMES;
            themeModeValue.setText(mode >= 0 && mode < names.length ? names[mode] : names[0]);
        }
    }

    public final void refreshFloatConfig() {
        if (floatBallValue == null) {
            return;
        }
        floatBallValue.setText(FloatWindowManager.isEnabled() ? "开启" : "关闭");
        floatPosValue.setText(floatPosNames[FloatWindowManager.getBallPosition()]);
        int icon = FloatWindowManager.getBallIcon();
        floatIconValue.setText(icon >= 0 && icon < FloatWindowManager.ballIconLabels.length ? FloatWindowManager.ballIconLabels[icon] : "");
        floatHideMainValue.setText(FloatWindowManager.isHideOnMain() ? "隐藏" : "显示");
        floatHideSettingValue.setText(FloatWindowManager.isHideOnSetting() ? "隐藏" : "显示");
        refreshFloatSize(FloatWindowManager.getBallSizeProgress());
    }

    public final void refreshFloatSize(int progress) {
        if (floatSizeValue != null) {
            floatSizeValue.setText(progress == 0 ? "默认" : String.valueOf(progress));
        }
    }

    public final void refreshButtonMode() {
        if (buttonModeValue != null) {
            Object prefs = SpatializerController.getInstance().primary;
            int mode = prefs instanceof android.content.SharedPreferences
                    ? ((android.content.SharedPreferences) prefs).getInt("BUTTON_CONTROL", 0) : 0;
            buttonModeValue.setText(mode >= 0 && mode < buttonModeNames.length ? buttonModeNames[mode] : buttonModeNames[0]);
        }
    }

    public final void refreshBootLaunch() {
        if (bootValue == null) {
            return;
        }
        int seconds = Bits.broadcastDelaySeconds();
        String delayLabel = seconds <= 0 ? "立即" : seconds + " 秒后";
        bootDelayValue.setText(delayLabel);
        boolean enabled = Prefs.getInstance().getBoolean("user_boot_launch_enabled", false);
        String follow = Bits.followTarget();
        String state;
        if (!enabled) {
            state = "关闭";
        } else if (follow.length() > 0) {
            state = "跟随 " + follow + " 启动";
        } else if (Prefs.getInstance().getBoolean("user_boot_launch_broadcast", false)) {
            state = "广播拉起（" + delayLabel + "）";
        } else {
            state = "未选择拉起方式";
        }
        bootValue.setText(state);
    }

    /** The attached USB devices, each with a button to ignore it for AOA or to take it back. */
    public final void refreshUsbList() {
        if (usbList == null || activity == null) {
            return;
        }
        usbList.removeAllViews();
        UsbManager manager = (UsbManager) activity.getSystemService(Context.USB_SERVICE);
        Map<String, UsbDevice> devices = manager != null ? manager.getDeviceList() : null;
        if (devices == null || devices.isEmpty()) {
            TextView none = text("没有连接的 USB 设备", 14);
            none.setTextColor(0xFF9AA4AE);
            usbList.addView(none);
            return;
        }
        String ignoreList = Prefs.getInstance().getString("usb_ignore_list", "");
        for (UsbDevice device : devices.values()) {
            AoaController.ensureInit();
            String key = AoaController.deviceKey(device);
            boolean ignored = key != null && ignoreList != null && ignoreList.contains(key);
            LinearLayout line = new LinearLayout(getContext());
            line.setGravity(Gravity.CENTER_VERTICAL);
            String name = device.getProductName() != null ? device.getProductName() : device.getDeviceName();
            TextView label = text(name + String.format("  %04x:%04x", device.getVendorId(), device.getProductId()) + (ignored ? "  · 已忽略" : ""), 14);
            line.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            Button button = new Button(getContext());
            button.setText(ignored ? "恢复" : "忽略");
            button.setOnClickListener(new UsbDeviceClickListener(this, device, ignored ? 0 : 1));
            line.addView(button);
            usbList.addView(line);
        }
    }

    // ---- dialogs ----

    public final void showConnModeDialog() {
        ArrayList modes = new ArrayList();
        for (int i = 0; i < HomeScreen.CONN_MODE_NAMES.length; i++) {
            modes.add(i);
        }
        ArrayIteratorFactory.showChoiceDialog(activity, "连接方式", HomeScreen.CONN_MODE_NAMES, null,
                HomeScreen.currentConnMode(), new PickListener(1, this, modes));
    }

    public final void showRenderModeDialog() {
        String[] names = {RENDER_MODE_NAMES[1], RENDER_MODE_NAMES[2]};
        ArrayIteratorFactory.showChoiceDialog(activity, "渲染方式", names, null, CarlifeActivity.getRenderMode() - 1,
                new SettingsValueListener(this, new int[]{1, 2}, 0));
    }

    public final void showBackKeyDialog() {
        int current = AppUtilsKt.getBackKeyMode();
        int selected = 0;
        for (int i = 0; i < AppUtilsKt.backKeyModes.length; i++) {
            if (AppUtilsKt.backKeyModes[i] == current) {
                selected = i;
            }
        }
        ArrayIteratorFactory.showChoiceDialog(activity, "返回键", AppUtilsKt.menuLabels, null, selected, new SettingChoiceHandler(this, 5));
    }

    /** How to get the phone's Bluetooth name: from the bonded devices, by a scan, or typed in. */
    public final void showBtNameEntryDialog() {
        String[] options = {"从已配对设备中选择", "扫描附近的蓝牙设备", "手动输入"};
        ArrayIteratorFactory.showChoiceDialog(activity, "手机蓝牙名称", options, null, 0, new SettingChoiceHandler(this, 1));
    }

    public final void showManualBtNameDialog() {
        String saved = ListUtils.getSavedBtName();
        ArrayIteratorFactory.showInputDialog(activity, "手机蓝牙名称", "手机「设置 › 蓝牙」里显示的本机名称",
                saved != null ? saved : "", "例如 Redmi K70", new SettingChoiceHandler(this, 3));
    }

    /** Takes the name of the only bonded device; with several, lets the user pick one. */
    public final void fillDeviceCaps() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            java.util.Set<BluetoothDevice> bonded = adapter != null ? adapter.getBondedDevices() : null;
            if (bonded != null && bonded.size() == 1) {
                String name = deviceName(bonded.iterator().next());
                ListUtils.setSelectedDeviceName(name);
                refreshDirectConfig();
                showToast("已填写 " + name);
                return;
            }
        } catch (SecurityException e) {
            AppLog.error("SettingMainFragment", "fillDeviceCaps denied: " + e.getMessage());
        }
        new SettingChoiceHandler(this, 1).notifyIndex(0);
    }

    /** The scan ended: the devices found, then a manual entry, to pick the phone from. */
    public final void showBtScanPicker() {
        unregisterBtReceiver();
        scanning = false;
        ArrayList devices = new ArrayList(scannedDevices.values());
        if (devices.isEmpty()) {
            showToast("没有扫描到蓝牙设备，改为手动输入");
            showManualBtNameDialog();
            return;
        }
        Collections.sort(devices, new DeviceComparator(this, 0));
        String[] labels = new String[devices.size() + 1];
        for (int i = 0; i < devices.size(); i++) {
            BluetoothDevice device = (BluetoothDevice) devices.get(i);
            labels[i] = deviceName(device) + "  (" + device.getAddress() + ")";
        }
        labels[devices.size()] = "手动输入…";
        ArrayIteratorFactory.showChoiceDialog(activity, "选择手机（附近蓝牙设备）", labels, null, 0,
                new BluetoothDeviceClickListener(devices.size(), this, devices));
    }

    public final void unregisterBtReceiver() {
        MultiEventReceiver receiver = btReceiver;
        btReceiver = null;
        if (receiver != null && activity != null) {
            try {
                activity.unregisterReceiver(receiver);
            } catch (Exception e) {
                AppLog.error("SettingMainFragment", "unregister bt receiver: " + e.getMessage());
            }
        }
    }

    public final void showFloatHideDialog(boolean onMainPage) {
        boolean hidden = onMainPage ? FloatWindowManager.isHideOnMain() : FloatWindowManager.isHideOnSetting();
        ArrayIteratorFactory.showChoiceDialog(activity, onMainPage ? "在首页隐藏悬浮球" : "在设置页隐藏悬浮球",
                new String[]{"隐藏", "显示"}, null, hidden ? 0 : 1, new FloatHideListener(this, onMainPage));
    }

    /** What an audio channel plays through now, with a way to change its port. */
    public final void showDetailPage(int channelId) {
        StringBuilder text = new StringBuilder();
        for (int id = 0; id < AtomicQueueSynchronizer.NAMES.length; id++) {
            boolean standard = AtomicQueueSynchronizer.isStandardMode(id);
            int port = AtomicQueueSynchronizer.getOverride(id);
            text.append(id == channelId ? "▶ " : "　").append(AtomicQueueSynchronizer.NAMES[id]).append("：")
                    .append(standard ? "标准（STREAM_*）" : "标准增强（USAGE_*）").append("，")
                    .append(port >= 0 ? "自定义端口 " + port + "（" + Logger.describePort(port, standard) + "）"
                            : "默认 " + AudioUtils.nameOf(AtomicQueueSynchronizer.getDefaultValue(id)))
                    .append('\n');
        }
        text.append("\n标准模式按系统流号播放，标准增强按用途号播放；改端口后下次播放时生效。");
        ArrayIteratorFactory.showConfirmDialog(activity, "音频通道", text.toString(), "修改" + AtomicQueueSynchronizer.NAMES[channelId] + "端口", "关闭",
                () -> new AudioPortClickListener(this, channelId, 0).onClick(null));
    }

    // ---- hard keys ----

    /** One card per function key: click to learn a key for it, long click to clear its binding. */
    public final void buildHardKeyGrid() {
        if (hardKeyGrid == null) {
            return;
        }
        clearPendingBind();
        hardKeyGrid.removeAllViews();
        int width = (getContext().getResources().getDisplayMetrics().widthPixels - dp(48)) / 3;
        for (Map.Entry<String, String> entry : HardKeySettingUtil.keyCodeToName.entrySet()) {
            ItemViewHolder card = new ItemViewHolder();
            card.keyText = entry.getKey();
            card.valueText = entry.getValue();
            LinearLayout view = new LinearLayout(getContext());
            view.setOrientation(LinearLayout.VERTICAL);
            view.setPadding(dp(10), dp(10), dp(10), dp(10));
            card.titleView = text(card.valueText, 15);
            card.valueView = text("", 13);
            view.addView(card.titleView);
            view.addView(card.valueView);
            card.rootView = view;
            card.container = view;
            view.setOnClickListener(v -> {
                pendingTag = card.keyText;
                if (dialogListener != null) {
                    handler.removeCallbacks(dialogListener);
                }
                dialogListener = new DispatchRunnable3(new KeyBindTask(this, card), 25);
                handler.post(dialogListener);
            });
            view.setOnLongClickListener(new ItemLongClickListener(this, card));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = width;
            params.setMargins(dp(2), dp(2), dp(2), dp(2));
            hardKeyGrid.addView(view, params);
            setKeyCardRecording(card, false);
        }
    }

    /** Marks the card while it waits for a key, else shows what it is bound to. */
    public final void setKeyCardRecording(ItemViewHolder card, boolean recording) {
        card.rootView.setBackgroundColor(recording ? 0xFF1E5AA0 : 0xFF1C232B);
        if (recording) {
            card.valueView.setText("请按下车上的按键…");
            return;
        }
        int code = HardKeySettingUtil.getKeyCode(card.keyText);
        int scan = HardKeySettingUtil.getStoredScanCode(card.keyText);
        String value;
        if (HardKeySettingUtil.getStoredKeyCode(card.keyText) == -2) {
            value = "已禁用";
        } else if (code > 0) {
            value = KeyEvent.keyCodeToString(code) + (scan > 0 ? " / scan " + scan : "");
        } else {
            value = "未绑定";
        }
        card.valueView.setText(value);
    }

    /** Learning a key: the key goes to the waiting card unless another function has it. */
    public final void onKeyEvent(int keyCode, KeyEvent event) {
        String keyName = bindingKey;
        ItemViewHolder card = pendingKeyCard;
        if (keyName == null || card == null) {
            return;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && !"KEYCODE_BACK".equals(keyName)) {
            clearPendingBind();
            return;
        }
        int scanCode = event != null ? event.getScanCode() : 0;
        String owner = HardKeySettingUtil.findKeyName(keyCode, scanCode, keyName);
        if (owner != null) {
            bindOverlayMsg.setTextColor(0xFFFF6B6B);
            bindOverlayMsg.setText(KeyEvent.keyCodeToString(keyCode) + " 已绑定到「" + HardKeySettingUtil.getKeyName(owner) + "」，请换一个键");
            return;
        }
        HardKeySettingUtil.setBoundKeyCode(keyCode, keyName);
        HardKeySettingUtil.setBoundScanCode(scanCode, keyName);
        AppLog.traceError("SettingMainFragment", "[HARDKEY] bind " + keyName + " = " + keyCode + " scan=" + scanCode);
        clearPendingBind();
        showToast("「" + card.valueText + "」已绑定到 " + KeyEvent.keyCodeToString(keyCode));
    }

    /** The long click: the card's key goes back to its default. */
    public final void onKeyBindCleared(ItemViewHolder card) {
        if (card == pendingKeyCard) {
            clearPendingBind();
        }
        HardKeySettingUtil.setBoundKeyCode(0, card.keyText);
        HardKeySettingUtil.clearScanCode(card.keyText);
        HardKeySettingUtil.clearExtraKeyCodes(card.keyText);
        setKeyCardRecording(card, false);
        showToast("已清除「" + card.valueText + "」的绑定，恢复默认");
    }

    /** Ends learning: the card shows its binding again and the overlay goes away. */
    public final void clearPendingBind() {
        if (dialogListener != null) {
            handler.removeCallbacks(dialogListener);
            dialogListener = null;
        }
        pendingTag = null;
        bindingKey = null;
        ItemViewHolder card = pendingKeyCard;
        pendingKeyCard = null;
        if (card != null) {
            setKeyCardRecording(card, false);
        }
        if (bindOverlay != null) {
            bindOverlay.setVisibility(View.GONE);
        }
    }

    // ---- key probe ----

    /** One line per key seen by the probe dialog, with the function it is bound to. */
    public final void appendProbeLine(int keyCode, KeyEvent event, String source) {
        TextView probe = keyProbeText;
        if (probe == null) {
            return;
        }
        probeLineCount++;
        int scanCode = event != null ? event.getScanCode() : 0;
        String bound = HardKeySettingUtil.findKeyName(keyCode, scanCode, null);
        String line = probeLineCount + ". [" + source + "] " + KeyEvent.keyCodeToString(keyCode) + "  keyCode=" + keyCode
                + "  scanCode=" + scanCode + (bound != null ? "  → " + HardKeySettingUtil.getKeyName(bound) : "");
        if (probeLineCount == 1) {
            probe.setText(line);
        } else {
            probe.append("\n" + line);
        }
        if (keyProbeCount != null) {
            keyProbeCount.setText("共 " + probeLineCount + " 条");
        }
        ScrollView scroll = keyProbeScroll;
        if (scroll != null) {
            scroll.post(() -> scroll.fullScroll(View.FOCUS_DOWN));
        }
    }

    /** Closes the probe dialog and forgets its views. */
    public final void resetProbe() {
        if (pendingRefreshView != null && pendingRefresh != null) {
            pendingRefreshView.removeCallbacks(pendingRefresh);
        }
        pendingRefresh = null;
        pendingRefreshView = null;
        keyProbeText = null;
        keyProbeScroll = null;
        keyProbeCount = null;
        probeLineCount = 0;
        Dialog shown = dialog;
        dialog = null;
        if (shown != null && shown.isShowing()) {
            shown.dismiss();
        }
    }
}
