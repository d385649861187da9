package unnamed;

/**
 * Runs the USB (AOA) connection: the scan thread that finds the phone and watches the session,
 * and, while an accessory link is open, the six loopback channel servers (SocketReadThread) that
 * the protocol sockets connect to.
 */
public final class AoaConnectManager {
    /** The build line is logged once per process. */
    public static boolean buildLogged;
    /** Waits after the 1st, 2nd... 5th and later failed scans. */
    public static final long[] scanBackoffMs = {1000L, 2000L, 3000L, 5000L, 8000L};
    private static final String[] CHANNELS = {"Cmd", "Video", "Media", "TTS", "VR", "Touch"};
    private static AoaConnectManager instance;

    private CarlifeWorkerThread scanThread;
    /** The channel servers by channel id - 1 (Cmd first). */
    private final SocketReadThread[] channels = new SocketReadThread[CHANNELS.length];

    public static synchronized AoaConnectManager getInstance() {
        if (instance == null) {
            instance = new AoaConnectManager();
        }
        return instance;
    }

    /** Starts the scan thread unless one is running. */
    public final synchronized void startScan() {
        CarlifeWorkerThread current = this.scanThread;
        if (current != null && current.running && current.isAlive()) {
            return;
        }
        CarlifeWorkerThread thread = new CarlifeWorkerThread(this);
        this.scanThread = thread;
        thread.start();
    }

    /** Stops the scan thread; it ends at its next check or sleep. */
    public final synchronized void stopThreads() {
        CarlifeWorkerThread current = this.scanThread;
        this.scanThread = null;
        if (current != null) {
            current.running = false;
            current.interrupt();
        }
    }

    /** Opens the channel servers for a new accessory link, replacing any left from the last one. */
    public final synchronized void startSession() {
        stopSession();
        for (int i = 0; i < CHANNELS.length; i++) {
            SocketReadThread channel = new SocketReadThread(CHANNELS[i]);
            this.channels[i] = channel;
            channel.start();
        }
    }

    public final synchronized void stopSession() {
        stopStaleThreads();
        closeStaleThreads();
    }

    /** Tells the channel servers to stop, so their coming failures trigger no reconnect. */
    public final synchronized void stopStaleThreads() {
        for (SocketReadThread channel : this.channels) {
            if (channel != null) {
                channel.running = false;
            }
        }
    }

    /** Closes the channel servers and their sockets. */
    public final synchronized void closeStaleThreads() {
        for (int i = 0; i < this.channels.length; i++) {
            SocketReadThread channel = this.channels[i];
            this.channels[i] = null;
            if (channel != null) {
                channel.close();
            }
        }
    }

    /** Hands a frame read from the phone to the socket of its channel (1 Cmd .. 6 Touch). */
    public final void deliver(int channelId, byte[] frame, int length) {
        SocketReadThread channel;
        synchronized (this) {
            channel = channelId >= 1 && channelId <= this.channels.length ? this.channels[channelId - 1] : null;
        }
        if (channel == null) {
            AppLog.error("AOAConnectManager", "frame for unknown or closed channel " + channelId);
            return;
        }
        channel.send(frame, length);
    }

    /** Starts over: the link and the channel servers are closed and scanning begins again. */
    public final void reset() {
        stopThreads();
        stopSession();
        AoaController.getInstance().resetConnection();
        startScan();
    }
}
