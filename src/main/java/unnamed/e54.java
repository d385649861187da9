package unnamed;

/** Default frame listener: keeps the last frame reported and how early it was. */
public final class e54 implements FrameDropListener {
    public volatile long lastPresentationTimeUs = -9223372036854775807L;
    public volatile long lastEarlyUs = -9223372036854775807L;

    @Override
    public final void onFrame(long presentationTimeUs, long earlyUs) {
        this.lastPresentationTimeUs = presentationTimeUs;
        this.lastEarlyUs = earlyUs;
    }
}
