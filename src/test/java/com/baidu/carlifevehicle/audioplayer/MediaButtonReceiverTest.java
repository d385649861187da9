package com.baidu.carlifevehicle.audioplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import unnamed.EngineEvents;
import unnamed.Prefs;
import unnamed.SettingMainFragment;
import unnamed.TouchEventQueue;
import unnamed.ValueIndexPair;

/** The media button: an unbound key goes to the phone on release, a bound one is left to the screen, the key probe lists keys until Back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaButtonReceiverTest {
    private Application app;
    private final TouchEventQueue toPhone = TouchEventQueue.getInstance();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        EngineEvents.currentMode = null;
        ReflectionHelpers.setField(Prefs.getInstance(), "prefs", null);
        Prefs.getInstance().init(app);
        SettingMainFragment.instance = null;
        app.getContentResolver().call(Uri.parse("content://com.ralbetia.app.mode"), "select", "android", null);
    }

    @After
    public void tearDown() {
        SettingMainFragment.instance = null;
    }

    /** Presses the key; holding the queue's lock keeps its sender from taking what is queued. */
    private Object press(int keyCode, int action) {
        synchronized (toPhone.lock) {
            toPhone.queue.clear();
            new MediaButtonReceiver().onReceive(app, new Intent(Intent.ACTION_MEDIA_BUTTON)
                    .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, keyCode)));
            ValueIndexPair sent = (ValueIndexPair) toPhone.queue.peekLast();
            return sent == null ? null : sent.source;
        }
    }

    @Test
    public void anUnboundKeyGoesToThePhoneOnRelease() {
        assertEquals(null, press(KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.ACTION_DOWN));
        assertEquals(32, press(KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.ACTION_UP));
    }

    @Test
    public void aBoundKeyIsNotSentFromHere() {
        assertEquals(null, press(KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.ACTION_UP));
    }

    @Test
    public void theKeyProbeListsTheKeyInsteadOfSendingIt() {
        SettingMainFragment settings = new SettingMainFragment();
        settings.keyProbeText = new TextView(app);
        SettingMainFragment.instance = settings;
        assertEquals(null, press(KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.ACTION_UP));
        assertTrue(settings.keyProbeText.getText().toString().contains("keyCode=127"));
        // Back closes the probe.
        assertEquals(null, press(KeyEvent.KEYCODE_BACK, KeyEvent.ACTION_UP));
        assertEquals(null, settings.keyProbeText);
    }
}
