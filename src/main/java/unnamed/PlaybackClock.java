package unnamed;

/** A media clock: position (us), playback parameters, and whether it reports a skipped silence. */
public interface PlaybackClock {
    long getPosition();

    ClockParameters getPlaybackParameters();

    void setPlaybackParameters(ClockParameters parameters);

    /** True once when silence was skipped since the last call. */
    boolean isFlagSet();
}
