package unnamed;

/** Told of the artwork of what the phone plays. */
public interface BroadcastCallback {
    /** The audio output became noisy (headphones unplugged): playback should pause. */
    void onAudioBecomingNoisy();
}
