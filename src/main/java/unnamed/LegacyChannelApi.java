package unnamed;

import android.net.wifi.p2p.WifiP2pManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Pins the Wi-Fi Direct operating channel through the hidden WifiP2pManager.setWifiP2pChannels
 * call, for releases whose WifiP2pConfig cannot carry a frequency.
 */
public final class LegacyChannelApi {
    /** How long the framework gets to answer the call. */
    public static final long TIMEOUT_MS = 5000L;

    private LegacyChannelApi() {
    }

    /**
     * Asks for operating channel channelNumber, leaving the listen channel as it is. Answers false
     * when this release has no such call; a call the framework rejects, or does not answer in
     * time, throws.
     */
    public static boolean setChannel(WifiP2pManager manager, WifiP2pManager.Channel channel, int channelNumber, DebugLog log)
            throws P2pCallFailedException {
        Method method;
        try {
            method = WifiP2pManager.class.getMethod("setWifiP2pChannels", WifiP2pManager.Channel.class, int.class, int.class,
                    WifiP2pManager.ActionListener.class);
        } catch (NoSuchMethodException | SecurityException e) {
            log.write("Wi-Fi P2P legacy channel call unavailable: " + e);
            return false;
        }
        CountDownLatch done = new CountDownLatch(1);
        // -1 while pending, 0 on success, otherwise the failure reason plus one.
        AtomicInteger outcome = new AtomicInteger(-1);
        WifiP2pManager.ActionListener listener = new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                outcome.compareAndSet(-1, 0);
                done.countDown();
            }

            @Override
            public void onFailure(int reason) {
                outcome.compareAndSet(-1, reason + 1);
                done.countDown();
            }
        };
        try {
            method.invoke(manager, channel, 0, channelNumber, listener);
        } catch (IllegalAccessException e) {
            log.write("Wi-Fi P2P legacy channel call not accessible: " + e);
            return false;
        } catch (InvocationTargetException e) {
            throw new P2pCallFailedException("setWifiP2pChannels threw " + e.getCause());
        }
        try {
            if (!done.await(TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                throw new P2pCallFailedException("setWifiP2pChannels timed out after " + TIMEOUT_MS + " ms");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new P2pCallFailedException("setWifiP2pChannels interrupted");
        }
        int result = outcome.get();
        if (result != 0) {
            throw new P2pCallFailedException("setWifiP2pChannels failed reason=" + (result - 1));
        }
        return true;
    }
}
