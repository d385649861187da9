/*
 * Runs the connection service in the foreground and gives bound clients access to its message
 * handler through a Messenger. onCreate posts a low-importance notification, calls
 * startForeground, then calls dispatchPendingMessages. That method builds a NetworkStateResolver
 * and its handler on a dedicated HandlerThread when they are missing, forwards the oldest queued
 * message to the main handler, and starts the ConnectManager connection. onDestroy quits that
 * thread's looper and clears both proxy fields, so a later dispatch would rebuild them.
 */
package com.baidu.carlifevehicle.connect;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.baidu.carlifevehicle.CarlifeActivity;
import com.ralbetia.app.R;

import java.util.ArrayList;
import java.util.LinkedList;

import unnamed.AppLog;
import unnamed.ConnectManager;
import unnamed.NetworkStateResolver;
import unnamed.EngineEvents;
import unnamed.ServiceMessageHandler;

public class ConnectService extends Service {

    public NetworkStateResolver proxy = null;
    public ServiceMessageHandler proxyHandler = null;
    public final ServiceMessageHandler handler = new ServiceMessageHandler(this, 2);
    public final Messenger messenger = new Messenger(handler);
    /**
     * This is a raw FIFO queue, and each dispatchPendingMessages call removes and sends at most
     * one message from its head.
     */
    public final LinkedList pendingMessages = new LinkedList();

    public final void dispatchPendingMessages() {
        try {
            // The resolver and its handler are built together only when either field is null, so
            // later calls reuse them.
            if (proxy == null || proxyHandler == null) {
                NetworkStateResolver networkStateResolver = new NetworkStateResolver();
                networkStateResolver.checkers = new ArrayList();
                HandlerThread handlerThread = new HandlerThread("ConnectServiceProxyHandler");
                handlerThread.start();
                // getLooper waits until the started thread has prepared its Looper.
                Looper looper = handlerThread.getLooper();
                while (looper == null) {
                    handlerThread.start();
                    looper = handlerThread.getLooper();
                    if (looper != null) {
                        break;
                    }
                }
                ServiceMessageHandler serviceMessageHandler = new ServiceMessageHandler(networkStateResolver, looper, 3);

                proxy = networkStateResolver;
                proxyHandler = serviceMessageHandler;
            }

            if (pendingMessages.size() > 0) {
                Message message = (Message) pendingMessages.remove(0);
                handler.sendMessage(message);
            }

            // startConnection is called on every dispatch, not only when the proxy was just
            // created.
            ConnectManager.getInstance().startConnection();
        } catch (Throwable e2) {
            proxy = null;
            proxyHandler = null;
            e2.printStackTrace();
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        AppLog.debug("ConnectService", "ConnectService onBind()");
        return messenger.getBinder();
    }

    @Override
    public final void onCreate() {
        AppLog.debug("ConnectService", "ConnectService onCreate()");
        super.onCreate();
        // An unsupported context stops the service before any notification or foreground state is
        // set up.
        if (!EngineEvents.isSupported(this, "android")) {
            stopSelf();
            return;
        }

        // Run as a foreground service with a persistent notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "channel_carlife_service",
                    "安卓手机连接",
                    NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(false);
            NotificationManager nm =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (nm != null) nm.createNotificationChannel(channel);
        }

        Intent launchIntent = new Intent(this, CarlifeActivity.class);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // SINGLE_TOP reuses a CarlifeActivity that is already on top instead of stacking a new
        // one, and FLAG_IMMUTABLE stops the receiving side from changing the PendingIntent's
        // contents.
        PendingIntent pi = PendingIntent.getActivity(this, 0, launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(this, "channel_carlife_service");
        } else {
            builder = new Notification.Builder(this);
        }
        Notification notification = builder
                .setSmallIcon(R.drawable.ic_carmore_notification)
                .setContentTitle("CarMore · 安卓手机")
                .setContentText("连接服务运行中")
                .setContentIntent(pi)
                .build();
        // startForeground requires a non-zero notification id.
        startForeground(1001, notification);

        dispatchPendingMessages();
    }

    @Override
    public final void onDestroy() {
        AppLog.debug("ConnectService", "ConnectService onDestroy()");
        // Quitting the looper ends the HandlerThread created in dispatchPendingMessages.
        if (proxyHandler != null) {
            proxyHandler.getLooper().quit();
            proxyHandler = null;
            proxy = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onRebind(Intent intent) {
        AppLog.debug("ConnectService", "ConnectService onRebind()");
        super.onRebind(intent);
    }

    /**
     * onStart is a deprecated callback, but the default onStartCommand still routes each start
     * request here, so starts are only logged.
     */
    @SuppressWarnings("deprecation")
    @Override
    public final void onStart(Intent intent, int startId) {
        AppLog.debug("ConnectService", "ConnectService onStart(), startId = " + startId);
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        AppLog.debug("ConnectService", "ConnectService onUnbind()");
        // The default onUnbind returns false, so onRebind is not called for later binds.
        return super.onUnbind(intent);
    }
}
