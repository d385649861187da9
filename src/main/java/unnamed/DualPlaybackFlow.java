package unnamed;

/** The two-track flow: all three streams play. */
public final class DualPlaybackFlow extends PlaybackFlow {
    @Override
    public boolean plays(int stream) {
        return true;
    }
}
