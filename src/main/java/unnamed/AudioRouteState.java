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

    /** A copy of the animation vector, so the caller's later changes do not reach the original. */
    public static Node wrap(Node vector) {
        if (vector instanceof Vec1) {
            return new Vec1(((Vec1) vector).value);
        }
        if (vector instanceof Vec2) {
            Vec2 v = (Vec2) vector;
            return new Vec2(v.v1, v.v2);
        }
        if (vector instanceof Vec3) {
            Vec3 v = (Vec3) vector;
            return new Vec3(v.v1, v.v2, v.v3);
        }
        Vec4 v = (Vec4) vector;
        return new Vec4(v.v1, v.v2, v.v3, v.v4);
    }
}
