/*
 * Binds a new server socket to a given address and port, and closes it again if binding fails.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

public abstract class LocalSocketBinder {
    public static final IntRange portRange = new IntRange(7001, 7010, 1);

    public static ServerSocket bindServerSocket(InetAddress inetAddress, int port) throws IOException {
        ServerSocket serverSocket = new ServerSocket();
        try {
            serverSocket.bind(new InetSocketAddress(inetAddress, port));
            return serverSocket;
        } catch (Throwable error) {
            try {
                serverSocket.close();
            } catch (Throwable closeError) {
                Checks.suppress(error, closeError);
            }
            throw error;
        }
    }
}
