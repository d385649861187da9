package unnamed;

import java.io.IOException;
import java.net.Socket;

/**
 * Serves one socket a SocketAcceptor accepted (kind 3): its handler gets the socket, which is
 * closed afterwards whatever the handler did.
 */
public final class ClientConnectionTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object target;

    public ClientConnectionTask(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        SocketAcceptor acceptor = (SocketAcceptor) this.owner;
        Socket socket = (Socket) this.target;
        acceptor.timeouts = 0;
        try {
            acceptor.handler.handle(socket);
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
