package unnamed;

/** Told on its handler's thread that an audio track was released in the background. */
public interface AudioSinkListener {
    void onAudioTrackReleased();
}
