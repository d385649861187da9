/*
 * Guards a session's lifecycle under its own lock: it can become established and then closed. A
 * pending onCloseAction runs once, on whichever of markEstablished or close happens first, and is
 * then cleared. expire and setActive lead into these two methods, and the log timestamps come from
 * NanoClock.
 */
package unnamed;

public final class SessionController {
    public final IdGenerator transport;
    public final PairDispatcher peer;
    public final WirelessTask options;
    public final ValueProvider3 clock;
    public boolean established;
    public volatile boolean closed;
    public ValueProvider3 onCloseAction;
    public Long firstSeenNs;
    public Long lastSeenNs;
    public final Function1 logger;

    public SessionController(IdGenerator transport, PairDispatcher peer, WirelessTask options, SessionLogger logger) {
        NanoClock clock = NanoClock.INSTANCE;
        this.transport = transport;
        this.peer = peer;
        this.options = options;
        this.clock = clock;
        this.logger = logger;
    }

    public final boolean markEstablished() {
        synchronized (this) {
            // Returns false once closed; otherwise it logs only on the first establishment and
            // returns true, so repeated calls are harmless.
            if (!closed) {
                if (!established) {
                    Function1 log = logger;
                    String message = "session established atNs=" + clock.provide();
                    log.invoke(message);
                }
                established = true;
                ValueProvider3 action = onCloseAction;
                if (action != null) {
                    action.provide();
                }
                onCloseAction = null;
                return true;
            }
            return false;
        }
    }

    public final synchronized void close() {
        // Repeated closes return early, so the flag change and the action happen at most once.
        if (closed) {
            return;
        }
        closed = true;
        ValueProvider3 action = onCloseAction;
        if (action != null) {
            action.provide();
        }
        onCloseAction = null;
    }

    /** Runs when the session was not established in time after its start: it is closed. */
    public final void expire() {
        synchronized (this) {
            if (closed || established) {
                return;
            }
            logger.invoke("session expired atNs=" + clock.provide());
        }
        // close is called after the lock is released and takes the lock again itself.
        close();
    }

    /** An active session is established; an inactive one is closed. */
    public final void setActive(boolean active) {
        if (active) {
            markEstablished();
        } else {
            close();
        }
    }
}
