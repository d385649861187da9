package unnamed;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

/**
 * Wi-Fi discovery: waits on the manager's UDP 7999 socket for a phone's announcement and
 * connects to the sender the way the IP page does, at each announcement. It ends when running is
 * cleared or when the socket is closed.
 */
public final class WifiConnectThread extends Thread {
    public final ConnectSocket manager;
    public volatile boolean running = true;

    public WifiConnectThread(ConnectSocket manager) {
        super("WifiConnectThread");
        this.manager = manager;
    }

    @Override
    public final void run() {
        byte[] buffer = (byte[]) this.manager.name;
        while (this.running && this.manager.active) {
            DatagramSocket socket = (DatagramSocket) this.manager.socket;
            if (socket == null || socket.isClosed()) {
                break;
            }
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                if (!this.running) {
                    break;
                }
                String host = packet.getAddress().getHostAddress();
                AppLog.error("WIFIConnectManager", "[WIFI] phone announced from " + host + ", len=" + packet.getLength());
                ConnectClient.targetHost = host;
                SessionState.getInstance().setActive(true);
                ConnectClient.getInstance();
                ConnectClient.setMode(5);
                // A connect while a session or attempt exists is ignored; a failed one waits for the next announcement.
                ConnectClient.getInstance().connect();
            } catch (Exception e) {
                // Closing the socket in stopWifiConnectThread ends the wait here.
                if (this.running) {
                    AppLog.error("WIFIConnectManager", "[WIFI] receive fail: " + e);
                }
                break;
            }
        }
    }
}
