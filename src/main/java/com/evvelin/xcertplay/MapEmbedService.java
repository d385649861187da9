package com.evvelin.xcertplay;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.view.Display;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ClusterMapSurface;
import unnamed.MapSharingPrefListener;
import unnamed.TaskDispatcher3;

/**
 * Shares the map with a launcher on the head unit, over a Messenger. A client sends MSG_ATTACH with
 * the key of its slot, the host token and display id of its SurfaceView and the size; the service
 * hosts a ClusterMapSurface there and replies MSG_ATTACH with its "surfacePackage". The surface
 * later reports MSG_STREAM_STATE ("streamActive"). MSG_DETACH releases a slot. Turning the
 * "launcher_map_sharing" setting off releases every slot.
 */
public final class MapEmbedService extends Service {
    public static final int MSG_ATTACH = 101;
    public static final int MSG_STREAM_STATE = 102;
    public static final int MSG_DETACH = 103;

    public final Handler handler = new Handler(Looper.getMainLooper(), this::handleMessage);
    public final Messenger messenger = new Messenger(this.handler);
    public final HashMap<String, ClusterMapSurface> surfaces = new HashMap<>();
    public MapSharingPrefListener prefListener;

    public final boolean isSharingEnabled() {
        return getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getBoolean("launcher_map_sharing", false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.prefListener = new MapSharingPrefListener(new TaskDispatcher3(this, 26), this);
        getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(this.prefListener);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.messenger.getBinder();
    }

    private boolean handleMessage(Message message) {
        Bundle data = message.getData();
        switch (message.what) {
            case MSG_ATTACH:
                attach(message.replyTo, data);
                return true;
            case MSG_DETACH:
                ClusterMapSurface surface = this.surfaces.remove(data.getString("key", ""));
                if (surface != null) {
                    surface.release();
                }
                return true;
            default:
                return false;
        }
    }

    private void attach(Messenger client, Bundle data) {
        if (client == null || !isSharingEnabled()) {
            Log.i("DiPlay-MapEmbed", "map sharing request refused");
            return;
        }
        String key = data.getString("key", "");
        IBinder hostToken = data.getBinder("hostToken");
        DisplayManager displays = getSystemService(DisplayManager.class);
        Display display = displays == null ? null : displays.getDisplay(data.getInt("displayId", Display.DEFAULT_DISPLAY));
        if (hostToken == null || display == null) {
            Log.w("DiPlay-MapEmbed", "map sharing request without host token or display");
            return;
        }
        ClusterMapSurface previous = this.surfaces.remove(key);
        if (previous != null) {
            previous.release();
        }
        ClusterMapSurface surface = new ClusterMapSurface(this, this, client, key, hostToken, display,
                data.getInt("width", 1), data.getInt("height", 1));
        this.surfaces.put(key, surface);
        Bundle reply = new Bundle();
        reply.putString("key", key);
        reply.putParcelable("surfacePackage", surface.viewHost.getSurfacePackage());
        sendMessage(client, MSG_ATTACH, reply);
    }

    /** Sends what with data to a client; a client that went away is only logged. */
    public final void sendMessage(Messenger client, int what, Bundle data) {
        Message message = Message.obtain(null, what);
        message.setData(data);
        try {
            client.send(message);
        } catch (RemoteException e) {
            Log.w("DiPlay-MapEmbed", "map client is gone", e);
        }
    }

    /** Applies the sharing setting: with sharing off, every slot is released. */
    public final void refresh() {
        if (!isSharingEnabled()) {
            release();
        }
    }

    public final void release() {
        for (ClusterMapSurface surface : new ArrayList<>(this.surfaces.values())) {
            surface.release();
        }
        this.surfaces.clear();
    }

    @Override
    public void onDestroy() {
        getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(this.prefListener);
        release();
        super.onDestroy();
    }
}
