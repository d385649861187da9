/*
 * Closeable holding a client, a config and an event handler. close only marks this session closed
 * and switches SessionRegistry off.
 */
package unnamed;

import java.io.Closeable;
import java.util.Set;

public final class CloseableSession implements Closeable {
    /**
     * Volatile, so a close on one thread is visible to other threads that read closed.
     */
    public volatile boolean closed;
    public final DispatchTask3 client;
    public final TaskDispatcher2 config;
    public final ConnectionEventHandler logger;
    public boolean active;
    public Boolean cachedResult;

    public CloseableSession(DispatchTask3 dispatchTask3, TaskDispatcher2 taskDispatcher2, ConnectionEventHandler connectionEventHandler) {
        this.client = dispatchTask3;
        this.config = taskDispatcher2;
        this.logger = connectionEventHandler;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.closed = true;
        Set set = SessionRegistry.sessions;
        // enabled is a static flag on SessionRegistry, so closing any one session turns it off for
        // all of them.
        SessionRegistry.enabled = false;
    }
}
