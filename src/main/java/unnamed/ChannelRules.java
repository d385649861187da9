package unnamed;

/**
 * Which Wi-Fi Direct channels may be stored as the preferred one: 0 (automatic), a 2.4 GHz channel
 * 1 to 13, or one of the 5 GHz channels offered (DFS included).
 */
public final class ChannelRules {
    private ChannelRules() {
    }

    public static boolean isValid(int channel) {
        return channel == 0 || (channel >= 1 && channel <= 13) || ListUtils.supportedChannels(1).contains(channel);
    }
}
