/*
 * Keeps one process-wide session record in static fields: the owning connection, surface state,
 * size, display config, host activity and a closer for the active session. The methods lock the
 * instance while they read or change these fields, and setState also pushes the display config
 * into the owner's active connection. whenReady runs a callback at once when there is no session.
 * Otherwise it queues the callback, marks a close as pending and asks the closer to shut the
 * session down, and callers that arrive while the close is pending only join the queue.
 */
package unnamed;

import com.evvelin.xcertplay.CarPlayHostActivity;

import java.util.ArrayList;

public final class CarPlaySession {
    public static final CarPlaySession INSTANCE = new CarPlaySession();
    /**
     * Callbacks queued by whenReady while a session close is pending.
     */
    public static final ArrayList pendingCallbacks = new ArrayList();
    public static SessionCloser session;
    public static CarPlayHostActivity hostActivity = null;
    public static Connection2 owner = null;
    public static SessionManager surfaceState = null;
    public static int width = 0;
    public static int height = 0;
    public static CarPlaySessionDisplay config = null;
    public static volatile boolean isStarted = false;
    public static volatile boolean isReady = false;
    public static boolean isPending = false;

    /**
     * When bit 0 of mask is set, the connection is ignored and the reset is unconditional. Passing
     * false also clears the closer and the host activity.
     */
    public static void resetIfOwner$default(Connection2 connection, int mask) {
        Connection2 target = (mask & 1) != 0 ? null : connection;
        INSTANCE.resetState(target, false);
    }

    /**
     * Does nothing unless callback is null or is the current owner. When z is true the closer and
     * host activity are kept, and all other fields are cleared either way. An active EngineEvents
     * flag is switched off and its callback runs while this lock is held.
     */
    public final synchronized void resetState(Connection2 callback, boolean z) {
        if (callback != null && owner != callback) {
            return;
        }
        owner = null;
        surfaceState = null;
        if (!z) {
            session = null;
            hostActivity = null;
        }
        isStarted = false;
        if (EngineEvents.active) {
            EngineEvents.active = false;
            Callback3 callback3 = EngineEvents.callback;
            if (callback3 != null) {
                callback3.run();
            }
        }
        isReady = false;
        width = 0;
        height = 0;
        config = null;
    }

    /**
     * A close started by whenReady still counts as a session until isPending is cleared.
     */
    public final synchronized boolean hasSession() {
        return session != null || isPending;
    }

    public final synchronized boolean isHost(Object callback) {
        // A null argument throws NullPointerException; the match is by identity.
        callback.getClass();
        return hostActivity == callback;
    }

    /**
     * Returns null unless owner, surface state and config are all set, so callers never receive a
     * partly filled record.
     */
    public final synchronized Snapshot3 snapshot() {
        Connection2 callback = owner;
        if (callback == null) {
            return null;
        }
        SessionManager sessionManager = surfaceState;
        if (sessionManager == null) {
            return null;
        }
        CarPlaySessionDisplay carPlaySessionDisplay = config;
        return carPlaySessionDisplay == null ? null : new Snapshot3(callback, sessionManager, width, height, carPlaySessionDisplay);
    }

    public final void whenReady(ValueProvider3 callback) {
        SessionCloser closer;
        synchronized (this) {
            if (isPending) {
                pendingCallbacks.add(callback);
                return;
            }
            closer = session;
            if (closer != null) {
                // While this is set, later whenReady calls only queue their callbacks.
                isPending = true;
                pendingCallbacks.add(callback);
            }
        }
        if (closer == null) {
            callback.provide();
        } else {
            // Runs after the lock is released, so other threads can use this session's methods
            // while the close proceeds.
            closer.close(new CallbackDispatcher(13));
        }
    }

    /**
     * Replaces the whole record. A new owner clears isReady, while the same owner keeps it. A null
     * connection, surface state or display config throws before anything changes.
     */
    public final synchronized void setState(Connection2 callback, SessionManager surfaceState2, int width, int height, CarPlayHostActivity carPlayHostActivity, CarPlaySessionDisplay carPlaySessionDisplay, SessionCloser closer) {
        callback.getClass();
        surfaceState2.getClass();
        carPlaySessionDisplay.getClass();
        if (owner != callback) {
            isReady = false;
        }
        session = closer;
        hostActivity = carPlayHostActivity;
        owner = callback;
        surfaceState = surfaceState2;
        CarPlaySession.width = width;
        CarPlaySession.height = height;
        config = carPlaySessionDisplay;
        // The connection's live session reads its view areas from this layout.
        AirPlayConnection airPlay = callback.activeConnection;
        if (airPlay != null) {
            airPlay.state = new CarPlayPaneState(carPlaySessionDisplay);
        }
    }
}
