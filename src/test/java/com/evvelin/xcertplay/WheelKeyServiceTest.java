package com.evvelin.xcertplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.EngineEvents;

/** The wheel key service: once connected it is the active, authorized key filter and binds the car's wheel input. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelKeyServiceTest {
    @Test
    public void connectingMakesItTheAuthorizedKeyFilterUntilItIsUnbound() {
        Application app = RuntimeEnvironment.getApplication();
        EngineEvents.currentMode = null; // a fresh process, in which no engine has entered
        WheelKeyService service = Robolectric.buildService(WheelKeyService.class).create().get();
        service.onServiceConnected();

        assertSame(service, WheelKeyService.activeService);
        assertTrue(app.getSharedPreferences("diplay_navigation_wheel", Context.MODE_PRIVATE)
                .getBoolean("authorized", false));
        Intent wheelInput = shadowOf(app).getNextStartedService();
        assertTrue(wheelInput.getComponent().getClassName().endsWith(".inputservice.InputService"));
        // With no Apple engine entered, every key goes on to the system.
        assertFalse(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

        service.onUnbind(new Intent());
        assertNull(WheelKeyService.activeService);
    }
}
