package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.baidu.carlifevehicle.CarlifeActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** The vendor key broadcasts that the Android screen registers for by BUTTON_CONTROL: each sends the phone a key. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VendorKeyReceiverTest {
    private static final Uri MODE = Uri.parse("content://com.ralbetia.app.mode");
    private Application app;
    private TouchEventQueue queue;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppContext.context = app;
        SpatializerController.instance = null;
        EngineEvents.currentMode = null;
        // A fresh queue whose sender counts as running, so the keys stay queued for the test to read.
        dropQueue();
        queue = TouchEventQueue.getInstance();
        set("sender", Thread.currentThread());
        Timer idle = new Timer(true);
        idle.cancel();
        set("watchdog", idle);
        app.getContentResolver().call(MODE, "select", "android", null);
    }

    /** The next getInstance makes a new queue, so no later test inherits the parked one. */
    @After
    public void dropQueue() throws Exception {
        Field instance = TouchEventQueue.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private void set(String name, Object value) throws Exception {
        Field field = TouchEventQueue.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(queue, value);
    }

    /** Stores the button mode and lets the Android screen register its receiver, as the settings do. */
    private void register(int buttonControl) {
        app.getSharedPreferences("Config", Context.MODE_PRIVATE).edit().putInt("BUTTON_CONTROL", buttonControl).commit();
        Robolectric.buildActivity(CarlifeActivity.class).get().w();
    }

    private List<Object> broadcastAndSent(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        List<Object> sent = new ArrayList<>();
        for (Object entry : queue.queue) {
            sent.add(((ValueIndexPair) entry).source);
        }
        queue.queue.clear();
        return sent;
    }

    private static Intent hardKey(int keycode, int action) {
        return new Intent("android.intent.action.C3_HARDKEY")
                .putExtra("android.intent.extra.c3_hardkey_keycode", keycode)
                .putExtra("android.intent.extra.c3_hardkey_action", action);
    }

    @Test
    public void hardKeyPressSendsItsKey() {
        register(1);
        assertEquals(List.of(16), broadcastAndSent(hardKey(243, 0)));
    }

    @Test
    public void mcuKeyPressSendsItsKey() {
        register(2);
        assertEquals(List.of(31), broadcastAndSent(new Intent("com.okl.android.MCU_KEY_IND_ACTION")
                .putExtra("key_value", "PLAY").putExtra("key_state", "PRESS_DOWN")));
    }

    @Test
    public void systemKeyPressSendsItsKey() {
        register(3);
        assertEquals(List.of(15), broadcastAndSent(new Intent("com.spd.system.key")
                .putExtra("value", 19).putExtra("state", 1)));
    }

    @Test
    public void releasesAndKeysWhileTheAppleEngineIsSelectedSendNothing() {
        register(1);
        assertTrue(broadcastAndSent(hardKey(243, 1)).isEmpty());
        app.getContentResolver().call(MODE, "clear", null, null);
        app.getContentResolver().call(MODE, "select", "apple", null);
        assertTrue(broadcastAndSent(hardKey(243, 0)).isEmpty());
    }
}
