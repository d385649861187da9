package unnamed;

import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;

/**
 * Wi-Fi Direct channel helpers.
 */
public final class P2pChannels {
    private P2pChannels() {
    }

    /** Releases the channel's framework resources (from API 27; earlier ones live with the process). */
    public static void close(WifiP2pManager.Channel channel) {
        if (Build.VERSION.SDK_INT >= 27) {
            channel.close();
        }
    }
}
