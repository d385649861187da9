package unnamed;

/**
 * Base of the renderers. The playback loop drives the state o (0 disabled, 1 enabled, 2 started)
 * and the stream: p the sample stream read, q its formats, t the reading position (Long.MIN_VALUE
 * once the stream was read to its end), u whether the stream is the final one, x the period it
 * belongs to, y the last reset position. formatHolder receives the format read with a sample.
 */
public abstract class BaseRenderer {
    public final int trackType;
    public final FormatHolder formatHolder = new FormatHolder();
    public int o;
    public SampleStream p;
    public Clock2[] q;
    public long t = Long.MIN_VALUE;
    public boolean u;
    public Object x;
    public long y = -9223372036854775807L;
    public long startPositionUs;
    public long streamOffsetUs;
    /** End position of the final stream, Long.MIN_VALUE + 1 while not known. */
    public long streamEndPositionUs = -9223372036854775807L;

    public BaseRenderer(int trackType) {
        this.trackType = trackType;
    }

    /** Packs the support flags of a format into one int. */
    public static int createCapabilities(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareSupport) {
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareSupport;
    }

    public abstract String getName();

    public abstract boolean isReady();

    public abstract boolean isEnded();

    public abstract void render(long positionUs, long elapsedRealtimeUs);

    /** The renderer's own clock, or null when it has none. */
    public PlaybackClock getMediaClock() {
        return null;
    }

    /** Renderers support no format unless they say so. */
    public int supportsFormat(Clock2 format) {
        return createCapabilities(0, 0, 0, 0);
    }

    public int supportsFormat(TrackFormat format) {
        return createCapabilities(0, 0, 0, 0);
    }

    /** Messages a renderer does not handle are ignored. */
    public void handleMessage(int messageType, Object payload) {
    }

    public void onEnabled(long positionUs, boolean joining, boolean resetting) {
    }

    public void onStreamChanged(Clock2[] formats, long startPositionUs, long offsetUs, ExtraComponent periodId) {
    }

    public void onPositionReset(long positionUs, boolean joining, boolean resetSource) {
    }

    public void onStarted() {
    }

    public void onStopped() {
    }

    public void onDisabled() {
    }

    public void onReset() {
    }

    /** Whether the stream has been read to its end. */
    public final boolean streamEnded() {
        return t == Long.MIN_VALUE;
    }

    public final boolean l() {
        return streamEnded();
    }

    public final boolean m() {
        return isEnded();
    }

    /** Disabled: the subclass lets go of its resources. */
    public final void p() {
        onDisabled();
    }

    /** Reset after being disabled. */
    public final void t() {
        AppUtils.checkStateNoArgs(o == 0);
        formatHolder.clear();
        onReset();
    }

    public final void u() {
        onStarted();
    }

    public final void v() {
        onStopped();
    }

    /** Moves onto a new stream of the next period; the current one must not be final. */
    public final void A(Clock2[] formats, SampleStream stream, long startPositionUs, long offsetUs, ExtraComponent periodId) {
        AppUtils.checkStateNoArgs(!u);
        this.p = stream;
        if (t == Long.MIN_VALUE) {
            t = startPositionUs;
        }
        this.q = formats;
        this.startPositionUs = startPositionUs;
        this.streamOffsetUs = offsetUs;
        this.x = periodId;
        onStreamChanged(formats, startPositionUs, offsetUs, periodId);
    }

    /**
     * Reads from the stream into buffer (-4 a sample, -5 a format, -3 nothing). Sample times are
     * moved by the stream offset; at the end of a stream that is not final, nothing is reported
     * yet.
     */
    public final int readSource(FormatHolder holder, Buffer2 buffer, int flags) {
        int result = p.readData(holder, buffer, flags);
        if (result == -4) {
            if (buffer.hasFlag(4)) {
                t = Long.MIN_VALUE;
                return u ? -4 : -3;
            }
            buffer.timeUs += streamOffsetUs;
            t = Math.max(t, buffer.timeUs);
        }
        return result;
    }
}
