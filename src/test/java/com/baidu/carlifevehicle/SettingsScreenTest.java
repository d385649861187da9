package com.baidu.carlifevehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbetia.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;

import java.util.Collections;

import unnamed.AppLog;
import unnamed.ConnectManager;
import unnamed.FloatWindowManager;
import unnamed.HardKeySettingUtil;
import unnamed.HomeScreen;
import unnamed.MediaKeyReceiver;
import unnamed.Prefs;
import unnamed.SettingMainFragment;
import unnamed.VehicleAudioState;

/** The Android side's settings screen, opened from the home screen: each kind of row stores what the user picks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsScreenTest {
    private Application app;
    private ActivityController<CarlifeActivity> controller;
    private CarlifeActivity activity;
    private SettingMainFragment settings;

    @Before
    public void setUp() {
        app = CarlifeTestSupport.resetSharedState();
        CarlifeTestSupport.resetScreens();
        SettingMainFragment.instance = null;
        FloatWindowManager.instance = null;
        CarlifeTestSupport.bindConnectService(app);
        controller = CarlifeTestSupport.startScreen();
        activity = controller.get();
        // The home screen's settings button, at its top right.
        click(find(HomeScreen.getInstance().getView(), "设置"));
        settings = SettingMainFragment.getInstance();
    }

    @After
    public void tearDown() {
        CarlifeTestSupport.endScreen(controller);
        SettingMainFragment.instance = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /** The view showing exactly this text; a row's title stands for its row. */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void clickRow(String title) {
        click((View) find(settings.getView(), title).getParent());
    }

    private static void pick(int index) {
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(index);
        idle();
    }

    @Test
    public void theConnectionModePickedIsStoredAndBackGoesHome() {
        assertSame(settings, activity.formatHolder.current);
        clickRow("连接方式");
        pick(2);
        assertEquals(2, HomeScreen.currentConnMode());
        assertEquals(5, ConnectManager.linkType);
        assertEquals("无线连接", settings.connModeValue.getText().toString());
        click(find(settings.getView(), "‹ 返回"));
        assertSame(HomeScreen.getInstance(), activity.formatHolder.current);
    }

    @Test
    public void aPhoneNameTypedInIsStored() {
        clickRow("手动输入蓝牙名称");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText(" Redmi K70 ");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("Redmi K70", Prefs.getInstance().getString("CONFIG_BT_DEVICE_NAME", null));
        assertEquals("Redmi K70", settings.capsBtNameView.getText().toString());
    }

    @Test
    public void theOnlyBondedPhoneFillsInItsName() {
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT");
        BluetoothDevice phone = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:FF");
        shadowOf(phone).setName("Pixel 8");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(phone));
        clickRow("从已配对设备自动填写");
        assertEquals("Pixel 8", Prefs.getInstance().getString("CONFIG_BT_DEVICE_NAME", null));
        assertEquals("Pixel 8", settings.capsBtNameView.getText().toString());
    }

    @Test
    public void aPhoneFoundByTheScanIsPickedByItsName() {
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        clickRow("手机蓝牙名称");
        pick(1);
        BluetoothDevice phone = adapter.getRemoteDevice("11:22:33:44:55:66");
        shadowOf(phone).setName("Galaxy S24");
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, phone));
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        idle();
        assertNull(settings.btReceiver);
        pick(0);
        assertEquals("Galaxy S24", Prefs.getInstance().getString("CONFIG_BT_DEVICE_NAME", null));
    }

    @Test
    public void aKeyConfigPastedIntoTheImportDialogIsApplied() {
        clickRow("导入 / 导出按键配置");
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText text = dialog.findViewById(R.id.key_cfg_text);
        assertTrue(text.getText().toString().contains("KEYCODE_HOME="));
        text.setText("KEYCODE_HOME=100:0:0");
        click(dialog.findViewById(R.id.key_cfg_apply));
        assertEquals(KeyEvent.KEYCODE_BUTTON_Y, HardKeySettingUtil.getKeyCode("KEYCODE_HOME"));
        assertFalse(dialog.isShowing());
        assertNotNull(find(settings.hardKeyGrid, KeyEvent.keyCodeToString(KeyEvent.KEYCODE_BUTTON_Y)));
    }

    @Test
    public void theKeyProbeRegistersThisAppsMediaButtonReceiver() {
        clickRow("按键测试");
        assertTrue(settings.dialog.isShowing());
        // The platform refuses, with only an error logged, a receiver named under another package.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AudioManager")) {
            assertTrue(item.msg, item.type < Log.ERROR);
        }
    }

    @Test
    public void aResolutionPickedStaysAfterARestart() {
        clickRow("分辨率");
        pick(4);
        // A new process starts with the migration flag cleared; the code picked is a current one.
        VehicleAudioState.resolutionMigrated = false;
        assertEquals(4, VehicleAudioState.getUserResolution());
    }

    @Test
    public void theStatusBarModePickedAppliesAtOnce() {
        clickRow("状态栏显示");
        pick(0);
        assertEquals(0, Prefs.getInstance().getInt(4, "TOOLBAR_SET"));
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
                activity.getWindow().getDecorView().getSystemUiVisibility());
    }

    @Test
    public void aFunctionKeyLearnsTheNextKeyPressed() {
        click((View) find(settings.hardKeyGrid, "确定键").getParent());
        assertEquals(View.VISIBLE, settings.bindOverlay.getVisibility());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A));
        idle();
        assertEquals(KeyEvent.KEYCODE_BUTTON_A, HardKeySettingUtil.getKeyCode("KEYCODE_OK"));
        assertEquals(View.GONE, settings.bindOverlay.getVisibility());
    }

    @Test
    public void theKeyJustLearntDoesNotRunItsNewActionUntilPressedAgain() {
        click((View) find(settings.hardKeyGrid, "主界面").getParent());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_Y));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_Y));
        idle();
        assertEquals(KeyEvent.KEYCODE_BUTTON_Y, HardKeySettingUtil.getKeyCode("KEYCODE_HOME"));
        assertSame(settings, activity.formatHolder.current);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_Y));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_Y));
        idle();
        assertSame(HomeScreen.getInstance(), activity.formatHolder.current);
    }

    @Test
    public void learningRefusesAKeyAnotherFunctionHasAndBackCancelsIt() {
        HardKeySettingUtil.setBoundKeyCode(KeyEvent.KEYCODE_BUTTON_A, "KEYCODE_OK");
        int home = HardKeySettingUtil.getKeyCode("KEYCODE_HOME");
        click((View) find(settings.hardKeyGrid, "主界面").getParent());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A));
        idle();
        assertTrue(settings.bindOverlayMsg.getText().toString().contains("确定键"));
        assertEquals(View.VISIBLE, settings.bindOverlay.getVisibility());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals(View.GONE, settings.bindOverlay.getVisibility());
        assertEquals(home, HardKeySettingUtil.getKeyCode("KEYCODE_HOME"));
        assertSame(settings, activity.formatHolder.current);
    }

    @Test
    public void anIgnoredUsbDeviceIsListedAsIgnoredUntilTakenBack() {
        UsbDevice stick = new UsbDevice.Builder("/dev/bus/usb/001/003", 0x0781, 0x5581, 0, 0, 0, "SanDisk", "Ultra",
                "1.0", new UsbConfiguration[0], "2", false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "2";
                    }
                });
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(stick, true);
        controller.pause().resume();
        idle();
        click(find(settings.usbList, "忽略"));
        assertEquals("0781:5581,", Prefs.getInstance().getString("usb_ignore_list", ""));
        assertTrue(((TextView) ((ViewGroup) settings.usbList.getChildAt(0)).getChildAt(0)).getText().toString().endsWith("已忽略"));
        click(find(settings.usbList, "恢复"));
        assertEquals("", Prefs.getInstance().getString("usb_ignore_list", ""));
    }

    @Test
    public void theVendorKeyModePickedRegistersItsReceiverAtOnce() {
        clickRow("厂商按键模式");
        pick(2);
        assertEquals(2, app.getSharedPreferences("Config", Context.MODE_PRIVATE).getInt("BUTTON_CONTROL", 0));
        Intent vendorKey = new Intent("com.okl.android.MCU_KEY_IND_ACTION");
        assertTrue(shadowOf(app).getReceiversForIntent(vendorKey).get(0) instanceof MediaKeyReceiver);
        // The phone's key message is unknown: the touch sender skips each key without failing, so
        // a failure does not drop the entries queued behind it.
        vendorKey.putExtra("key_state", "PRESS_DOWN");
        app.sendBroadcast(new Intent(vendorKey).putExtra("key_value", "NEXT"));
        app.sendBroadcast(new Intent(vendorKey).putExtra("key_value", "PLAY"));
        idle();
        long deadline = System.currentTimeMillis() + 3000L;
        while (!logged("key 31 not sent") && System.currentTimeMillis() < deadline) {
            Thread.yield();
        }
        assertTrue(logged("key 16 not sent"));
        assertTrue(logged("key 31 not sent"));
    }

    private static boolean logged(String text) {
        synchronized (AppLog.LOCK) {
            return AppLog.recentLines.toString().contains(text);
        }
    }

    @Test
    public void theFloatBallHidesOnThePagesItsSettingsName() {
        ShadowSettings.setCanDrawOverlays(true);
        clickRow("桌面悬浮球");
        pick(0);
        View ball = FloatWindowManager.getInstance().floatView;
        assertNotNull(ball.getParent());
        clickRow("在设置页隐藏悬浮球");
        pick(0);
        assertNull(ball.getParent());
        // Home hides it by default; with the screen no longer in front it shows again.
        click(find(settings.getView(), "‹ 返回"));
        assertNull(ball.getParent());
        controller.pause();
        assertNotNull(ball.getParent());
    }

    @Test
    public void bootLaunchIsStoredWithTheWayChosen() {
        settings.bootMasterSwitch.performClick();
        assertTrue(Prefs.getInstance().getBoolean("user_boot_launch_enabled", false));
        click(find(settings.getView(), "开机广播拉起"));
        assertTrue(Prefs.getInstance().getBoolean("user_boot_launch_broadcast", false));
        assertTrue(settings.bootValue.getText().toString().startsWith("广播拉起"));
        settings.bootMasterSwitch.performClick();
        assertFalse(Prefs.getInstance().getBoolean("user_boot_launch_enabled", false));
        assertEquals("关闭", settings.bootValue.getText().toString());
    }
}
