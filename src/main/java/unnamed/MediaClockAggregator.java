/*
 * Combines a standalone clock with at most one clock supplied by a renderer. enableRenderer adopts
 * a renderer's clock and seeds it with the standalone clock's parameters. Position and the flag
 * come from the renderer clock unless usingStandaloneClock is set. Parameter reads prefer the
 * renderer clock when one is present. Parameter writes go to the renderer clock first, and the
 * standalone clock then stores what that clock reports. The Object-typed fields are cast on each
 * use, so standaloneClock must hold a StandaloneClock and rendererClock a PlaybackClock.
 */
package unnamed;

public final class MediaClockAggregator implements PlaybackClock {
    public boolean usingStandaloneClock;
    public boolean standaloneClockStarted;
    public Object standaloneClock;
    public Object listener;
    public Object rendererClockSource;
    public Object rendererClock;
    /** The time base of the session this aggregator was attached to. */
    public Object mediaClockRenderer;

    @Override
    public final boolean isFlagSet() {
        if (this.usingStandaloneClock) {
            return false;
        }
        PlaybackClock clock = (PlaybackClock) this.rendererClock;
        // The getClass call makes a missing renderer clock fail here with a NullPointerException,
        // before its flag is read.
        clock.getClass();
        return clock.isFlagSet();
    }

    public final void enableRenderer(BaseRenderer renderer) {
        PlaybackClock rendererMediaClock = renderer.getMediaClock();
        if (rendererMediaClock != null) {
            PlaybackClock current = (PlaybackClock) this.rendererClock;
            // Enabling the same renderer clock again does nothing. A second, different clock is
            // rejected with an ExoPlaybackException thrown unchecked, and the clock already held
            // is kept.
            if (rendererMediaClock == current) {
                return;
            }
            if (current != null) {
                throw sneakyThrow(new ExoPlaybackException(2, new IllegalStateException("Multiple renderer media clocks enabled."), 1000));
            }
            this.rendererClock = rendererMediaClock;
            this.rendererClockSource = renderer;
            ClockParameters parameters = ((StandaloneClock) this.standaloneClock).parameters;
            RendererClock clock = (RendererClock) rendererMediaClock;
            // A newly adopted clock starts with the parameters the standalone clock already holds,
            // so playback speed does not jump on the switch.
            clock.setPlaybackParameters(parameters);
        }
    }

    @Override
    public final ClockParameters getPlaybackParameters() {
        PlaybackClock clock = (PlaybackClock) this.rendererClock;
        if (clock != null) {
            return clock.getPlaybackParameters();
        }
        return ((StandaloneClock) this.standaloneClock).parameters;
    }

    @Override
    public final void setPlaybackParameters(ClockParameters parameters) {
        PlaybackClock clock = (PlaybackClock) this.rendererClock;
        if (clock != null) {
            clock.setPlaybackParameters(parameters);
            // The renderer clock may adjust the requested parameters, so its reported values are
            // stored in the standalone clock rather than the request.
            parameters = ((PlaybackClock) this.rendererClock).getPlaybackParameters();
        }
        ((StandaloneClock) this.standaloneClock).setPlaybackParameters(parameters);
    }

    @Override
    public final long getPosition() {
        if (this.usingStandaloneClock) {
            return ((StandaloneClock) this.standaloneClock).getPosition();
        }
        PlaybackClock clock = (PlaybackClock) this.rendererClock;
        clock.getClass();
        return clock.getPosition();
    }

    /** Throws the given exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
