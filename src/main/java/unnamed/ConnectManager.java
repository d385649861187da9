package unnamed;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The Android side's six channels to the phone: Cmd 7200, Video 8200, Media 9200, TTS 9201,
 * VR 9202 and Touch 9300. Over USB (AOA) they are loopback connections to the relay's local
 * ports; over Wi-Fi (link type 5) they go to the phone's address. Each ConnectSocket counts its
 * handshake; the session is up after six. A partial connection is reset after 10 s, and a
 * once-a-second heart beat check ends a silent session (ConnectTimerTask).
 */
public final class ConnectManager {
    public static final String[] CHANNELS = {"Cmd", "Video", "Media", "TTS", "VR", "Touch"};
    public static final int[] PORTS = {7200, 8200, 9200, 9201, 9202, 9300};
    private static final int CONNECT_TIMEOUT_MS = 5000;
    private static volatile ConnectManager instance;

    /** 2 while the phone is attached as a USB accessory (AOA). */
    public static volatile int connectMode;
    /** 5 for a Wi-Fi link. */
    public static volatile int linkType;
    /** Why the last attempt failed: 2 over USB, 5 over Wi-Fi. */
    public static volatile int failureCode;
    /** The phone's address and the touch channel's port, for reconnecting the touch channel. */
    public static volatile String host = "127.0.0.1";
    public static volatile int port = 9300;

    public volatile int connectedCount;
    /** 0 idle, 1 connecting, 6 all channels up. */
    public volatile int state;
    public volatile ConnectSocket cmdSocket;
    public volatile ConnectSocket videoSocket;
    public volatile ConnectSocket mediaSocket;
    public volatile ConnectSocket ttsSocket;
    public volatile ConnectSocket vrSocket;
    public volatile ConnectSocket touchSocket;
    /** The live command channel; the heart beat check ends a silent session only while one is set. */
    public volatile ConnectSocket channel;
    public Timer allocTimer;
    public Timer heartBeatTimer;
    public volatile int numOfHeartBeat;
    public volatile int oldNumOfHeartBeat;
    public volatile int idleSeconds;
    public volatile int reconnectCount;
    public volatile boolean protocolVersionMatch;

    private ConnectManager() {
    }

    public static ConnectManager getInstance() {
        if (instance == null) {
            synchronized (ConnectManager.class) {
                if (instance == null) {
                    instance = new ConnectManager();
                }
            }
        }
        return instance;
    }

    /** Opens the six channels on background threads; does nothing while an attempt or session exists. */
    public final void startConnection() {
        synchronized (this) {
            if (state != 0) {
                AppLog.info("ConnectManager", "startConnection ignored, state=" + state);
                return;
            }
            state = 1;
            connectedCount = 0;
        }
        final String target = linkType == 5 && ConnectClient.targetHost != null ? ConnectClient.targetHost : "127.0.0.1";
        host = target;
        port = PORTS[5];
        AppLog.info("ConnectManager", "startConnection to " + target + " linkType=" + linkType);
        synchronized (this) {
            allocTimer = new Timer("ConnectAllocTimer");
            allocTimer.schedule(new ConnectTimerTask(this, 0), 10000L);
        }
        final CountDownLatch latch = new CountDownLatch(CHANNELS.length);
        final AtomicInteger failCount = new AtomicInteger();
        final AtomicInteger okCount = new AtomicInteger();
        for (int i = 0; i < CHANNELS.length; i++) {
            final String name = CHANNELS[i];
            final int channelPort = PORTS[i];
            new Thread(() -> {
                Socket socket = new Socket();
                try {
                    socket.connect(new InetSocketAddress(target, channelPort), CONNECT_TIMEOUT_MS);
                    ConnectSocket connectSocket = new ConnectSocket(name, socket);
                    connectSocket.startCommunication();
                    if (!connectSocket.active) {
                        socket.close();
                        throw new java.io.IOException(name + " start failed");
                    }
                    okCount.incrementAndGet();
                    onChannelUp();
                } catch (Exception e) {
                    try {
                        socket.close();
                    } catch (java.io.IOException ignored) {
                    }
                    failCount.incrementAndGet();
                    AppLog.error("ConnectManager", "connect " + name + " " + target + ":" + channelPort + " fail: " + e);
                } finally {
                    latch.countDown();
                }
            }, name + "ConnectThread").start();
        }
        failureCode = linkType == 5 ? 5 : 2;
        new Thread(new WifiConnectTask(this, latch, failCount, okCount), "ConnectWaitThread").start();
    }

    // Once all six channels shook hands the session runs: the allocation timer stops and the
    // heart beat check starts.
    private synchronized void onChannelUp() {
        if (connectedCount < CHANNELS.length || state == 6) {
            return;
        }
        state = 6;
        channel = cmdSocket;
        idleSeconds = 0;
        if (allocTimer != null) {
            allocTimer.cancel();
            allocTimer = null;
        }
        heartBeatTimer = new Timer("HeartBeatTimer");
        heartBeatTimer.schedule(new ConnectTimerTask(this, 1), 1000L, 1000L);
        AppLog.info("ConnectManager", "all channels up");
    }

    /** Ends a failed attempt: what opened is closed and the state goes back to idle. */
    public final void cancelConnect() {
        AppLog.warn("ConnectManager", "cancelConnect");
        releaseResources();
        resetState();
    }

    public final void reconnect() {
        reconnectCount++;
        disconnect();
        startConnection();
    }

    /**
     * Sends one touch message on the touch channel; -1 when it is not open or the send failed. A car
     * key's code is skipped (0): no hard-key message is known to frame it as.
     */
    public final int sendIndex(Object message) {
        if (!(message instanceof ProtocolMessage)) {
            AppLog.error("ConnectManager", "key " + message + " not sent: no hard-key message is known");
            return 0;
        }
        ConnectSocket socket = touchSocket;
        if (socket == null) {
            return -1;
        }
        return socket.sendMessage((ProtocolMessage) message);
    }

    /** Tells the screens that the session is gone, so they return to the home page. */
    public final void disconnectToHome() {
        ErrorReporter.report(1002);
    }

    public static void disconnect() {
        releaseResources();
        resetState();
    }

    /** Back to idle: counters cleared and timers stopped. */
    public static void resetState() {
        ConnectManager manager = getInstance();
        synchronized (manager) {
            manager.state = 0;
            manager.connectedCount = 0;
            manager.idleSeconds = 0;
            manager.numOfHeartBeat = 0;
            manager.oldNumOfHeartBeat = 0;
            manager.protocolVersionMatch = false;
            manager.channel = null;
            if (manager.allocTimer != null) {
                manager.allocTimer.cancel();
                manager.allocTimer = null;
            }
            if (manager.heartBeatTimer != null) {
                manager.heartBeatTimer.cancel();
                manager.heartBeatTimer = null;
            }
        }
    }

    /** Closes the six channels. */
    public static void releaseResources() {
        ConnectManager manager = getInstance();
        ConnectSocket[] sockets;
        synchronized (manager) {
            sockets = new ConnectSocket[]{manager.cmdSocket, manager.videoSocket, manager.mediaSocket,
                    manager.ttsSocket, manager.vrSocket, manager.touchSocket};
            manager.cmdSocket = null;
            manager.videoSocket = null;
            manager.mediaSocket = null;
            manager.ttsSocket = null;
            manager.vrSocket = null;
            manager.touchSocket = null;
        }
        for (ConnectSocket socket : sockets) {
            if (socket != null) {
                socket.stopCommunication();
            }
        }
    }
}
