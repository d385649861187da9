package unnamed;

import android.content.SharedPreferences;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pManager;

import java.io.IOException;

/**
 * Creates the Wi-Fi Direct group of one session at a time. Channel pinning (older releases) is
 * serialized on channelLock; the session, its pending framework answer and the remembered group
 * on sessionLock. prefs keeps the SSID of the group this app owns ("owned_ssid").
 */
public final class WifiDirectController {
    public final WifiP2pManager manager;
    public final SharedPreferences prefs;
    public final DebugLog log;
    public final Object channelLock = new Object();
    public final Object sessionLock = new Object();
    public final GroupMemory groupMemory = new GroupMemory();
    public boolean channelRestricted;
    public String ownedSsid;
    public MediaClockAggregator session;
    public RememberedGroup rememberedGroup;

    public WifiDirectController(WifiP2pManager manager, SharedPreferences prefs, DebugLog log) {
        this.manager = manager;
        this.prefs = prefs;
        this.log = log;
    }

    /** Throws when another session has taken the controller over. */
    public final void checkSession(MediaClockAggregator session) throws IOException {
        synchronized (this.sessionLock) {
            if (this.session != null && this.session != session) {
                throw new IOException("Wi-Fi Direct session was replaced");
            }
        }
    }

    /** Makes session the controller's session; the caller holds sessionLock. */
    public final void attachSession(MediaClockAggregator session) {
        this.session = session;
    }

    /** Lets the framework choose the operating channel again; false when that failed. */
    public final boolean clearChannelRestriction(WifiP2pManager.Channel channel) {
        boolean cleared;
        try {
            // Operating channel 0 means no preference.
            cleared = LegacyChannelApi.setChannel(this.manager, channel, 0, this.log);
        } catch (P2pCallFailedException e) {
            this.log.write("Wi-Fi P2P legacy channel clear failed: " + e.getMessage());
            cleared = false;
        }
        if (cleared) {
            this.channelRestricted = false;
        }
        return cleared;
    }

    /**
     * The group configuration of plan: the network name (first) and passphrase (second) of
     * groupConfig, and the band or frequency the plan asks for.
     */
    public static WifiP2pConfig buildConfig(WebVttParserHolder groupConfig, P2pCreationRequest plan) {
        WifiP2pConfig.Builder builder = new WifiP2pConfig.Builder()
                .setNetworkName((String) groupConfig.first)
                .setPassphrase((String) groupConfig.second);
        if (plan.mode == ChannelPolicy.BAND_5_GHZ) {
            builder.setGroupOperatingBand(WifiP2pConfig.GROUP_OWNER_BAND_5GHZ);
        } else if (plan.mode == ChannelPolicy.BAND_2_GHZ) {
            builder.setGroupOperatingBand(WifiP2pConfig.GROUP_OWNER_BAND_2GHZ);
        } else if (plan.frequencyMhz != null) {
            builder.setGroupOperatingFrequency(plan.frequencyMhz);
        }
        return builder.build();
    }

    /**
     * Waits for the framework's answer to createGroup, until the earlier of the two deadlines
     * (System.nanoTime based). A failure answer is thrown.
     */
    public final void awaitGroupCreated(MediaClockAggregator session, TimeBase result, long startDeadline, long deadline) throws IOException {
        Object outcome;
        synchronized (this.sessionLock) {
            while (result.outcome == null) {
                if (this.session != session) {
                    throw new IOException("Wi-Fi Direct session was replaced");
                }
                long remaining = AppUtilsKt.remainingTimeoutMillis(Math.min(startDeadline, deadline));
                if (remaining == 0L) {
                    throw new IOException("Wi-Fi Direct group creation timed out");
                }
                try {
                    this.sessionLock.wait(remaining);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IOException("Wi-Fi Direct group creation interrupted");
                }
            }
            outcome = result.outcome;
        }
        if (outcome instanceof WifiDirectException) {
            throw (WifiDirectException) outcome;
        }
        this.log.write("Wi-Fi P2P group created ssid=" + this.ownedSsid);
    }
}
