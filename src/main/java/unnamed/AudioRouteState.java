package unnamed;

/**
 * The routing of the two audio channels (0 media, 1 navigation/TTS): whether a channel builds its
 * track by stream type (the standard interface) or by usage, the custom output port set on the
 * settings page (negative when none), and the stream a channel ends up on.
 */
public final class AudioRouteState {
    /** Whether channel builds its track by stream type. */
    public static boolean isRouteActive(int channel) {
        return AtomicQueueSynchronizer.isStandard(channel);
    }

    public static boolean usesStreamRouting(int channel) {
        return isRouteActive(channel);
    }

    /** The custom port the settings page set for channel, or a negative value. */
    public static int portOf(int channel) {
        return AtomicQueueSynchronizer.getCustomPort(channel);
    }

    /** The channel whose settings apply to channel; each channel has its own. */
    public static int currentRoute(int channel) {
        return channel;
    }

    /**
     * The stream channel plays on: its custom port when one is set, else for the TTS channel the
     * debug page's AUDIO_TRACK_STREAM_TYPE, and media (3) for the media channel.
     */
    public static int resolveStream(int channel) {
        int port = portOf(channel);
        if (port >= 0) {
            return port;
        }
        return channel == 1 ? OverrideStore.getInstance().getValue("AUDIO_TRACK_STREAM_TYPE") : 3;
    }
}
