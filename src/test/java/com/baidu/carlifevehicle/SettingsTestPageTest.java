package com.baidu.carlifevehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.carlifevehicle.accessibility.UsbPermissionAccessibilityService;
import com.ralbetia.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppLog;
import unnamed.CastDeviceController;
import unnamed.DebugConfigFragment;
import unnamed.HardKeyTestFragment;
import unnamed.HomeScreen;
import unnamed.IpConnectFragment;
import unnamed.OverrideStore;
import unnamed.SettingMainFragment;
import unnamed.VehicleAudioState;

/** The Android side's test page, opened from the settings page, and the pages it leads to (debug config, IP connect, log). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsTestPageTest {
    private Application app;
    private ActivityController<CarlifeActivity> controller;
    private CarlifeActivity activity;

    @Before
    public void setUp() {
        app = CarlifeTestSupport.resetSharedState();
        ReflectionHelpers.setField(OverrideStore.getInstance(), "prefs", null);
        CarlifeTestSupport.resetScreens();
        SettingMainFragment.instance = null;
        HardKeyTestFragment.instance = null;
        DebugConfigFragment.instance = null;
        IpConnectFragment.instance = null;
        CarlifeTestSupport.bindConnectService(app);
        controller = CarlifeTestSupport.startScreen();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        CarlifeTestSupport.endScreen(controller);
        SettingMainFragment.instance = null;
        HardKeyTestFragment.instance = null;
        DebugConfigFragment.instance = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void pick(int index) {
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(index);
        idle();
    }

    /** Home, its settings button, then the settings page's test row. */
    private HardKeyTestFragment showTestPage() {
        click(findText(HomeScreen.getInstance().getView(), "设置"));
        click((View) findText(SettingMainFragment.getInstance().getView(), "测试页").getParent());
        HardKeyTestFragment page = HardKeyTestFragment.instance;
        assertSame(page, activity.formatHolder.current);
        return page;
    }

    @Test
    public void theTestPageStoresAnOverlaySwitchAndHearsTheUsbAutoConfirm() {
        HardKeyTestFragment page = showTestPage();
        click(page.getView().findViewById(R.id.frame_overlay_card));
        pick(0);
        assertTrue(VehicleAudioState.isFrameOverlayEnabled());
        assertEquals("打开", page.frameOverlayState.getText().toString());
        app.sendBroadcast(new Intent(UsbPermissionAccessibilityService.ACTION_AUTO_CONFIRMED).setPackage(app.getPackageName()));
        idle();
        assertEquals("已自动化验证", page.mockVerifyButton.getText().toString());
        // Its settings tab leads to the settings page.
        click(page.getView().findViewById(R.id.tab_setting));
        assertSame(SettingMainFragment.getInstance(), activity.formatHolder.current);
    }

    @Test
    public void theDebugConfigPageStoresAPickUntilResetAllAndBackReturnsToTheTestPage() {
        HardKeyTestFragment page = showTestPage();
        click(page.getView().findViewById(R.id.nav_cfg));
        DebugConfigFragment config = DebugConfigFragment.instance;
        assertSame(config, activity.formatHolder.current);
        View gpsCard = (View) findText(config.getView(), "使用车机 GPS").getParent().getParent();
        click(gpsCard);
        pick(0);
        assertTrue(OverrideStore.getInstance().isEnabled("VEHICLE_GPS"));
        assertNotNull(findText(gpsCard, "已修改"));
        click(config.getView().findViewById(R.id.cfg_reset_all_btn));
        assertFalse(OverrideStore.hasOverride("VEHICLE_GPS"));
        assertFalse(OverrideStore.getInstance().isEnabled("VEHICLE_GPS"));
        click(config.getView().findViewById(R.id.ib_left));
        assertSame(page, activity.formatHolder.current);
    }

    @Test
    public void theIpPageRefusesAnAddressThatIsNotIpv4() {
        HardKeyTestFragment page = showTestPage();
        click(page.getView().findViewById(R.id.nav_ip));
        IpConnectFragment ip = IpConnectFragment.instance;
        assertSame(ip, activity.formatHolder.current);
        ip.ipInput.setText("192.168.1");
        click(ip.getView().findViewById(R.id.manual_card));
        assertTrue(ip.logView.getText().toString().contains("IP 地址无效：192.168.1"));
        click(ip.getView().findViewById(R.id.ib_left));
        assertSame(page, activity.formatHolder.current);
    }

    @Test
    public void theCarsBackOnTheIpPageGoesBackToTheTestPageAndTheScreenStays() {
        HardKeyTestFragment page = showTestPage();
        click(page.getView().findViewById(R.id.nav_ip));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertSame(page, activity.formatHolder.current);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theLogTabExportsTheCaptureAndOpensTheLiveLogView() {
        HardKeyTestFragment page = showTestPage();
        // Nothing was captured here, so the export reports why it failed.
        click(page.getView().findViewById(R.id.nav_log));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("日志导出失败："));
        Dialog log = ShadowDialog.getLatestDialog();
        assertTrue(log instanceof CastDeviceController && log.isShowing());
        // Its start button follows the app's own log buffer.
        click(log.findViewById(R.id.log_btn_stop));
        AppLog.error("SettingsTestPageTest", "a line for the log view");
        idle();
        assertTrue(((TextView) log.findViewById(R.id.log_content)).getText().toString().contains("a line for the log view"));
        // Closed as the driver closes it: left open, the view would take later tests' log lines.
        log.dismiss();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
