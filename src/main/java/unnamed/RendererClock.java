package unnamed;

/** A renderer's own media clock; it keeps the playback parameters it was given. */
public abstract class RendererClock implements PlaybackClock {
    public ClockParameters parameters = ClockParameters.DEFAULT;

    @Override
    public ClockParameters getPlaybackParameters() {
        return parameters;
    }

    @Override
    public void setPlaybackParameters(ClockParameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public boolean isFlagSet() {
        return false;
    }
}
