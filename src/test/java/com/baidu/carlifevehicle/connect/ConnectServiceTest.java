package com.baidu.carlifevehicle.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.baidu.carlifevehicle.CarlifeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.EngineEvents;

/** The connection service: a foreground notice that opens the screen, and the clients that register over its messenger. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectServiceTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        EngineEvents.currentMode = null;
    }

    private void select(String mode) {
        app.getContentResolver().call(Uri.parse("content://com.ralbetia.app.mode"), "select", mode, null);
    }

    @Test
    public void inItsModeItRunsInTheForegroundWithANoticeThatOpensTheScreen() {
        select("android");
        ConnectService service = Robolectric.buildService(ConnectService.class).create().get();
        assertEquals(1001, shadowOf(service).getLastForegroundNotificationId());
        Notification notice = shadowOf(service).getLastForegroundNotification();
        assertEquals(CarlifeActivity.class.getName(),
                shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());
        assertFalse(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void inTheOtherModeItStopsItself() {
        select("apple");
        ConnectService service = Robolectric.buildService(ConnectService.class).create().get();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(0, shadowOf(service).getLastForegroundNotificationId());
    }

    @Test
    public void aClientRegistersAndUnregistersOverTheMessenger() throws Exception {
        select("android");
        ConnectService service = Robolectric.buildService(ConnectService.class).create().get();
        Messenger link = new Messenger(service.onBind(null));
        Messenger client = new Messenger(new Handler(Looper.getMainLooper()));
        Message register = Message.obtain(null, 901);
        register.replyTo = client;
        link.send(register);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.proxy.checkers.contains(client));
        Message unregister = Message.obtain(null, 902);
        unregister.replyTo = client;
        link.send(unregister);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.proxy.checkers.contains(client));
    }
}
