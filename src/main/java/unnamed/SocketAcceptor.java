package unnamed;

import java.net.ServerSocket;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * A server socket's accept loop (TaskRunner kind 23): each accepted socket is served on [executor]
 * by a ClientConnectionTask (kind 3), which hands it to [handler].
 */
public final class SocketAcceptor {
    public final ServerSocket serverSocket;
    public final ThreadPoolExecutor executor;
    public final ItemHandler handler;
    public final TimeoutListener timeoutListener;
    public volatile boolean stopped;
    // Accept timeouts in a row since the last accepted socket.
    public int timeouts;

    public SocketAcceptor(ServerSocket serverSocket, ThreadPoolExecutor executor, ItemHandler handler,
            TimeoutListener timeoutListener) {
        this.serverSocket = serverSocket;
        this.executor = executor;
        this.handler = handler;
        this.timeoutListener = timeoutListener;
    }

    /** An accept timed out while running: counted before the listener hears of it. */
    public void handleTimeout() {
        this.timeouts++;
    }
}
