package com.evvelin.xcertplay.network;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import java.io.Closeable;
import java.io.IOException;

import unnamed.HotspotSession;
import unnamed.LocalHotspotCallback;

/**
 * Runs the car's local-only Wi-Fi hotspot for a wireless phone session. start asks the platform for
 * a LocalOnlyHotspot reservation (LocalHotspotCallback reports back under lock) and, once it is up,
 * holds a multicast lock so the phone's service discovery reaches the app.
 */
public final class HotspotController implements Closeable {
    public final Object lock = new Object();
    public final Context context;
    public final WifiManager wifi;
    public final Handler handler;
    public HotspotSession currentSession;
    public boolean closed;
    public WifiManager.LocalOnlyHotspotReservation reservation;
    public WifiManager.MulticastLock multicastLock;

    public HotspotController(Context context) {
        this.context = context.getApplicationContext();
        this.wifi = this.context.getSystemService(WifiManager.class);
        HandlerThread thread = new HandlerThread("diplay-local-hotspot");
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    /** Starts the hotspot and waits up to timeoutMillis for it; throws when it fails or times out. */
    public WifiManager.LocalOnlyHotspotReservation start(long timeoutMillis) throws IOException, InterruptedException {
        if (this.wifi == null) {
            throw new IOException("Wi-Fi is unavailable");
        }
        HotspotSession session = new HotspotSession();
        WifiManager.MulticastLock oldMulticast;
        WifiManager.LocalOnlyHotspotReservation oldHeld;
        synchronized (this.lock) {
            if (this.closed) {
                throw new IOException("Hotspot controller is closed");
            }
            oldMulticast = this.multicastLock;
            oldHeld = this.reservation;
            this.multicastLock = null;
            this.reservation = null;
            stopLocked();
            this.currentSession = session;
        }
        releaseMulticastLock(oldMulticast);
        if (oldHeld != null) {
            oldHeld.close();
        }
        this.wifi.startLocalOnlyHotspot(new LocalHotspotCallback(this, session), this.handler);
        long deadline = SystemClock.elapsedRealtime() + timeoutMillis;
        synchronized (this.lock) {
            while (session.reservation == null && session.error == null && !session.stopped && !this.closed) {
                long remaining = deadline - SystemClock.elapsedRealtime();
                if (remaining <= 0) {
                    throw new IOException("Timed out waiting for the LocalOnlyHotspot");
                }
                this.lock.wait(remaining);
            }
            if (session.error != null) {
                throw (IOException) session.error;
            }
            if (session.reservation == null) {
                throw new IOException("LocalOnlyHotspot stopped before it started");
            }
            this.reservation = (WifiManager.LocalOnlyHotspotReservation) session.reservation;
            WifiManager.MulticastLock multicast = this.wifi.createMulticastLock("diplay-local-hotspot");
            multicast.setReferenceCounted(false);
            multicast.acquire();
            this.multicastLock = multicast;
            return this.reservation;
        }
    }

    /** Stops the running hotspot, if any. */
    public void stop() {
        WifiManager.MulticastLock multicast;
        WifiManager.LocalOnlyHotspotReservation held;
        synchronized (this.lock) {
            multicast = this.multicastLock;
            held = this.reservation;
            this.multicastLock = null;
            this.reservation = null;
            stopLocked();
        }
        releaseMulticastLock(multicast);
        if (held != null) {
            held.close();
        }
    }

    private void stopLocked() {
        HotspotSession session = this.currentSession;
        if (session != null) {
            session.stopped = true;
            this.currentSession = null;
            this.lock.notifyAll();
        }
    }

    @Override
    public void close() {
        synchronized (this.lock) {
            this.closed = true;
            this.lock.notifyAll();
        }
        stop();
        this.handler.getLooper().quitSafely();
    }

    public static void releaseMulticastLock(WifiManager.MulticastLock multicastLock) {
        if (multicastLock != null && multicastLock.isHeld()) {
            multicastLock.release();
        }
    }
}
