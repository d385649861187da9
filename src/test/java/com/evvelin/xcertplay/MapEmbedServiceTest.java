package com.evvelin.xcertplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.view.Display;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.DeviceCheck;
import unnamed.OneArgFunction;

/** The map shared with a launcher: a client's slot gets a hosted map surface and its stream state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapEmbedServiceTest {
    @Test
    public void aClientGetsAHostedMapAndItsStreamStateUntilSharingIsTurnedOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MapEmbedService service = Robolectric.buildService(MapEmbedService.class).create().get();
        Messenger map = new Messenger(service.onBind(new Intent()));
        List<Message> replies = new ArrayList<>();
        Messenger client = new Messenger(new Handler(Looper.getMainLooper(), m -> replies.add(Message.obtain(m))));

        Message attach = Message.obtain(null, MapEmbedService.MSG_ATTACH);
        attach.replyTo = client;
        Bundle data = attach.getData();
        data.putString("key", "cluster");
        data.putBinder("hostToken", new Binder());
        data.putInt("displayId", Display.DEFAULT_DISPLAY);
        data.putInt("width", 800);
        data.putInt("height", 480);
        map.send(Message.obtain(attach));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(replies.isEmpty()); // refused while sharing is off
        app.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit()
                .putBoolean("launcher_map_sharing", true).commit();
        map.send(attach);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MapEmbedService.MSG_ATTACH, replies.get(0).what);
        assertEquals("cluster", replies.get(0).getData().getString("key"));
        assertNotNull(replies.get(0).getData().getParcelable("surfacePackage"));
        // The map stream tells each hosted surface whether it is active.
        ((OneArgFunction) DeviceCheck.surfaceListeners.get(0)).invoke(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MapEmbedService.MSG_STREAM_STATE, replies.get(1).what);
        assertTrue(replies.get(1).getData().getBoolean("streamActive"));

        app.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit()
                .putBoolean("launcher_map_sharing", false).commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.surfaces.isEmpty());
        assertTrue(DeviceCheck.surfaceListeners.isEmpty());
    }
}
