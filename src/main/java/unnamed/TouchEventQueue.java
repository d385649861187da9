package unnamed;

import java.util.ArrayDeque;
import java.util.Timer;

/**
 * The messages waiting for the touch channel to the phone. One sender thread takes them in order
 * (DispatchRunnable3 kind 28) and a watchdog (TimerTaskHandler kind 1) drops the touch socket when
 * a write hangs. busy and lastStartNanos describe the write in progress.
 */
public final class TouchEventQueue {
    private static TouchEventQueue instance;

    public final Object lock = new Object();
    /** ValueIndexPair entries: the message and its sequence number. */
    public final ArrayDeque queue = new ArrayDeque();
    public volatile boolean busy;
    public volatile long lastStartNanos;
    public long lastReconnectMillis;
    private int nextIndex;
    private Thread sender;
    private Timer watchdog;

    private TouchEventQueue() {
    }

    public static synchronized TouchEventQueue getInstance() {
        if (instance == null) {
            instance = new TouchEventQueue();
        }
        return instance;
    }

    /**
     * Queues a hard key of the car for the phone: the entry's message is the key code. The sources
     * hold no hard-key message (its id and body), so the connection skips it (sendIndex).
     */
    public static void sendKeyCode(int keyCode) {
        getInstance().enqueue(Integer.valueOf(keyCode));
    }

    public void enqueue(Object message) {
        start();
        synchronized (lock) {
            queue.addLast(new ValueIndexPair(message, nextIndex++));
            lock.notifyAll();
        }
    }

    /** Starts the sender thread and the write watchdog once. */
    private synchronized void start() {
        if (sender == null || !sender.isAlive()) {
            sender = new Thread(new DispatchRunnable3(this, 28), "TouchSender");
            sender.setDaemon(true);
            sender.start();
        }
        if (watchdog == null) {
            watchdog = new Timer("TouchWatchdog", true);
            watchdog.schedule(new TimerTaskHandler(this, 1), 500L, 500L);
        }
    }
}
