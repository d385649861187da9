package com.evvelin.xcertplay.network;

import android.content.Intent;
import android.net.VpnService;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ActionRunnable2;
import unnamed.AirPlayConnection;
import unnamed.AirPlayEnvironment;
import unnamed.AnalyticsListener;
import unnamed.VpnServiceBinder;
import unnamed.VpnSession;

/**
 * Carries the wireless CarPlay network: a VPN interface (tunnel) toward the phone and the AirPlay
 * control listeners. Each listener socket runs its accept loop on its own thread (ActionRunnable2
 * action 1); generation and listenerGeneration let late callbacks of an older run be told apart.
 * Clients in this process bind to it and get the service through VpnServiceBinder.
 */
public final class CarPlayVpnService extends VpnService {
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final Object connectionsLock = new Object();
    public final List<AirPlayConnection> connections = new ArrayList<>();
    public int generation;
    public int listenerGeneration;
    public ServerSocket serverSocket;
    public List<ServerSocket> extraServerSockets;
    public AirPlayEnvironment airPlayEnvironment;
    public VpnSession session;
    public ParcelFileDescriptor tunnel;

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null && SERVICE_INTERFACE.equals(intent.getAction())) {
            return super.onBind(intent);
        }
        return new VpnServiceBinder(this);
    }

    /**
     * Opens the VPN interface for a session: address/prefix on the phone link, routing route/prefix
     * through it. The previous interface is closed first.
     */
    public synchronized ParcelFileDescriptor startTunnel(VpnSession session, InetAddress address, int prefix,
            InetAddress route, int routePrefix) throws IOException {
        stopTunnel();
        this.generation++;
        ParcelFileDescriptor fd = new Builder()
                .setSession("CarPlay")
                .addAddress(address, prefix)
                .addRoute(route, routePrefix)
                .setBlocking(true)
                .establish();
        if (fd == null) {
            throw new IOException("VPN permission is not granted");
        }
        this.session = session;
        this.tunnel = fd;
        return fd;
    }

    /** Closes the VPN interface; the listeners keep running. */
    public synchronized void stopTunnel() {
        ParcelFileDescriptor fd = this.tunnel;
        this.tunnel = null;
        this.session = null;
        if (fd != null) {
            try {
                fd.close();
            } catch (IOException e) {
                Log.w("xcertplay-usb", "closing the VPN interface failed", e);
            }
        }
    }

    /**
     * Starts the AirPlay control listeners on the given ports (the first is the primary socket),
     * replacing any running ones.
     */
    public synchronized void startListeners(AirPlayEnvironment environment, int[] ports) throws IOException {
        closeListeners();
        this.airPlayEnvironment = environment;
        this.listenerGeneration++;
        this.running.set(true);
        List<ServerSocket> extras = new ArrayList<>();
        this.extraServerSockets = extras;
        try {
            for (int i = 0; i < ports.length; i++) {
                ServerSocket socket = new ServerSocket(ports[i]);
                if (i == 0) {
                    this.serverSocket = socket;
                } else {
                    extras.add(socket);
                }
            }
        } catch (IOException e) {
            closeListeners();
            throw e;
        }
        startAcceptLoop(this.serverSocket);
        for (ServerSocket socket : extras) {
            startAcceptLoop(socket);
        }
    }

    private void startAcceptLoop(ServerSocket socket) {
        if (socket == null) {
            return;
        }
        Thread thread = new Thread(new ActionRunnable2(this.listenerGeneration, 1, this, socket), "airplay-accept-" + socket.getLocalPort());
        thread.setDaemon(true);
        thread.start();
    }

    /** Reports a failed accept of the current listeners to the listener of connection events. */
    public void reportAcceptFailure(int generation, AnalyticsListener listener, IOException failure) {
        if (generation != this.listenerGeneration) {
            return;
        }
        Log.w("xcertplay-usb", "airplay accept failed", failure);
        listener.onMessage("airplay accept failed: " + failure.getMessage());
    }

    private void closeListeners() {
        ServerSocket primary = this.serverSocket;
        List<ServerSocket> extras = this.extraServerSockets;
        this.serverSocket = null;
        this.extraServerSockets = null;
        closeQuietly(primary);
        if (extras != null) {
            for (ServerSocket socket : extras) {
                closeQuietly(socket);
            }
        }
    }

    private static void closeQuietly(ServerSocket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // Already closed.
            }
        }
    }

    /** Stops everything: listeners, open connections and the tunnel, then the service itself. */
    public void stop() {
        List<AirPlayConnection> open;
        synchronized (this) {
            this.running.set(false);
            this.listenerGeneration++;
            closeListeners();
            this.airPlayEnvironment = null;
            stopTunnel();
        }
        synchronized (this.connectionsLock) {
            open = new ArrayList<>(this.connections);
            this.connections.clear();
        }
        for (AirPlayConnection connection : open) {
            connection.close();
        }
        stopSelf();
    }

    @Override
    public void onRevoke() {
        stop();
        super.onRevoke();
    }

    @Override
    public void onDestroy() {
        List<AirPlayConnection> open;
        synchronized (this) {
            this.running.set(false);
            closeListeners();
            stopTunnel();
        }
        synchronized (this.connectionsLock) {
            open = new ArrayList<>(this.connections);
            this.connections.clear();
        }
        for (AirPlayConnection connection : open) {
            connection.close();
        }
        super.onDestroy();
    }
}
