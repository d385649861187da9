package com.baidu.carlifevehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.carlifevehicle.connect.ConnectService;
import com.ralbetia.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import unnamed.AoaConnectManager;
import unnamed.ConnectClient;
import unnamed.ConnectManager;
import unnamed.ErrorReporter;
import unnamed.HomeScreen;
import unnamed.MediaKeyReceiver;
import unnamed.TouchEventQueue;
import unnamed.TouchFragment;
import unnamed.ValueIndexPair;

/** The Android side's screen: its link to ConnectService, the screens that follow the session, its stored settings and keys. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarlifeActivityTest {
    private Application app;
    private ActivityController<CarlifeActivity> controller;
    private ConnectService service;

    @Before
    public void setUp() {
        app = CarlifeTestSupport.resetSharedState();
        CarlifeTestSupport.resetScreens();
        service = CarlifeTestSupport.bindConnectService(app);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
        AoaConnectManager.getInstance().stopThreads();
    }

    private CarlifeActivity start() {
        controller = CarlifeTestSupport.startScreen();
        return controller.get();
    }

    @Test
    public void itBindsConnectServiceAndRegistersWithItAndShowsHome() {
        CarlifeActivity activity = start();
        assertTrue(service.proxy.checkers.contains(ConnectClient.getInstance().clientMessenger));
        assertSame(HomeScreen.getInstance(), activity.formatHolder.current);
    }

    @Test
    public void theSessionStatusPicksTheScreenAndAWiredDropGetsAQuietReconnectFirst() {
        CarlifeActivity activity = start();
        ErrorReporter.report(1004);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(TouchFragment.getInstance(), activity.formatHolder.current);
        ErrorReporter.report(1002);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CarlifeActivity.quietReconnectPending);
        assertSame(TouchFragment.getInstance(), activity.formatHolder.current);
        // Back within the timeout: the touch screen stays.
        ErrorReporter.report(1004);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CarlifeActivity.QUIET_RECONNECT_TIMEOUT_MS));
        assertSame(TouchFragment.getInstance(), activity.formatHolder.current);
        // Gone again and not back: home once the timeout passes.
        ErrorReporter.report(1002);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CarlifeActivity.QUIET_RECONNECT_TIMEOUT_MS));
        assertFalse(CarlifeActivity.quietReconnectPending);
        assertSame(HomeScreen.getInstance(), activity.formatHolder.current);
    }

    @Test
    public void aWifiSessionThatDropsGoesHomeAtOnce() {
        CarlifeActivity activity = start();
        ConnectManager.linkType = 5;
        ErrorReporter.report(1004);
        shadowOf(Looper.getMainLooper()).idle();
        ErrorReporter.report(1002);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(CarlifeActivity.quietReconnectPending);
        assertSame(HomeScreen.getInstance(), activity.formatHolder.current);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHomeScreensFailureMessageAndHintShowWhole() {
        start();
        // An attempt that finds no phone.
        ErrorReporter.report(1007);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        HomeScreen home = HomeScreen.getInstance();
        assertEquals(app.getString(R.string.usb_connect_fail), home.messageText.getText().toString());
        TextView hint = (TextView) home.hintView;
        for (TextView text : new TextView[]{home.messageText, hint}) {
            assertEquals(View.VISIBLE, text.getVisibility());
            assertTrue(text.getLayout().getHeight() > 0);
            assertTrue(text.getHeight() >= text.getLayout().getHeight() + text.getTotalPaddingTop() + text.getTotalPaddingBottom());
        }
    }

    @Test
    public void theStoredBarAndRenderModesShapeTheWindow() {
        app.getSharedPreferences("Carlife", Context.MODE_PRIVATE).edit()
                .putInt("TOOLBAR_SET", 0).putInt(CarlifeActivity.RENDER_MODE_KEY, 2).commit();
        CarlifeActivity activity = start();
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, flags);
        assertNotNull(activity.renderView);
        assertNull(activity.surfaceView);
    }

    @Test
    public void theButtonControlModeRegistersItsVendorKeyReceiverUntilDestroyed() {
        app.getSharedPreferences("Config", Context.MODE_PRIVATE).edit().putInt("BUTTON_CONTROL", 2).commit();
        start();
        Intent vendorKey = new Intent("com.okl.android.MCU_KEY_IND_ACTION");
        assertTrue(shadowOf(app).getReceiversForIntent(vendorKey).get(0) instanceof MediaKeyReceiver);
        controller.destroy();
        controller = null;
        assertTrue(shadowOf(app).getReceiversForIntent(vendorKey).isEmpty());
    }

    @Test
    public void aBoundMediaKeyGoesToThePhoneWhileConnected() {
        CarlifeActivity activity = start();
        TouchEventQueue toPhone = TouchEventQueue.getInstance();
        synchronized (toPhone.lock) {
            toPhone.queue.clear();
            KeyEvent next = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT);
            activity.dispatchKeyEvent(next);
            assertTrue(toPhone.queue.isEmpty());
            ConnectClient.getInstance().connected = true;
            assertTrue(activity.dispatchKeyEvent(next));
            assertEquals(16, ((ValueIndexPair) toPhone.queue.peekLast()).source);
        }
    }
}
