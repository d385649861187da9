package unnamed;

/** Told of each frame the release control decided on, with how early (us) it is. */
public interface FrameDropListener {
    void onFrame(long presentationTimeUs, long earlyUs);
}
