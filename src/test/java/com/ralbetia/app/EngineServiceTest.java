package com.ralbetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.baidu.carlifevehicle.CarlifeActivity;
import com.baidu.carlifevehicle.connect.ConnectService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppContext;
import unnamed.EngineEvents;
import unnamed.EngineService;

/** The engines' Messenger protocol: 1 enters (reply 3, or 5 when refused), 2 stops (reply 4). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EngineServiceTest {
    private Application app;
    private final List<Message> replies = new ArrayList<>();
    private Messenger replyTo;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Process-wide state that other tests in this sandbox may have left behind.
        EngineEvents.currentMode = null;
        AppContext.initialized = false;
        AppContext.context = null;
        CarlifeActivity.j0 = false;
        replyTo = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                replies.add(Message.obtain(msg));
            }
        });
    }

    private Bundle provider(String method, String arg) {
        return EngineEvents.callModeProvider(app, method, arg, null);
    }

    private Message send(EngineService engine, int what) throws Exception {
        Message request = Message.obtain(null, what);
        request.replyTo = replyTo;
        new Messenger(engine.onBind(null)).send(request);
        shadowOf(Looper.getMainLooper()).idle();
        return replies.isEmpty() ? null : replies.get(replies.size() - 1);
    }

    @Test
    public void theSelectedAndroidEngineEntersAndStartsItsSharedContext() throws Exception {
        provider("select", "android");
        AndroidRuntimeService engine = Robolectric.buildService(AndroidRuntimeService.class).create().get();

        Message reply = send(engine, 1);

        assertEquals(3, reply.what);
        assertTrue(reply.getData().getBoolean("clean"));
        assertNotNull(engine.fileLock);
        assertEquals("android", EngineEvents.currentMode);
        assertTrue(AppContext.initialized);
        assertSame(app, AppContext.context);
    }

    @Test
    public void enteringIsRefusedWhileStoppingUnselectedAndWhileAnotherEngineHoldsTheLock() throws Exception {
        provider("select", "android");
        AndroidRuntimeService stopping = Robolectric.buildService(AndroidRuntimeService.class).create().get();
        send(stopping, 2);
        Message refused = send(stopping, 1);
        assertEquals(5, refused.what);
        assertEquals(false, refused.getData().getBoolean("clean"));

        provider("clear", null);
        AndroidRuntimeService android = Robolectric.buildService(AndroidRuntimeService.class).create().get();
        assertEquals(5, send(android, 1).what);
        assertNull(android.fileLock);

        // The Apple engine entered and still holds protocol.lock when the driver switches.
        provider("select", "apple");
        AppleRuntimeService apple = Robolectric.buildService(AppleRuntimeService.class).create().get();
        assertEquals(3, send(apple, 1).what);
        provider("clear", null);
        provider("select", "android");
        assertEquals(5, send(android, 1).what);
        assertEquals("apple", EngineEvents.currentMode);
    }

    @Test
    public void stoppingTheEnteredAndroidEngineRepliesFourAndRecordsACleanStop() throws Exception {
        provider("select", "android");
        AndroidRuntimeService engine = Robolectric.buildService(AndroidRuntimeService.class).create().get();
        send(engine, 1);
        replies.clear();

        send(engine, 2);
        // The stop work runs on its own thread and reports back through the main handler.
        com.evvelin.xcertplay.DiPlayActivityTest.joinThreads("CarLife-module-stop");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, replies.size());
        assertEquals(4, replies.get(0).what);
        assertTrue(replies.get(0).getData().getBoolean("clean"));
        assertEquals("clean", provider("read", null).getString("stop_status"));
        assertEquals(ConnectService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
