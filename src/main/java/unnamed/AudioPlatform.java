package unnamed;

/**
 * The head unit's audio platform settings for the Android phone side.
 */
public final class AudioPlatform {
    public static final String TAG = "Audio-AudioPlatform";
    private static AudioPlatform instance;

    private AudioPlatform() {
    }

    public static synchronized AudioPlatform getInstance() {
        if (instance == null) {
            instance = new AudioPlatform();
        }
        return instance;
    }

    /**
     * The Android stream type the TTS (navigation prompt) track plays on, from the debug setting
     * AUDIO_TRACK_STREAM_TYPE; 3 is the music stream.
     */
    public static int getTtsStream() {
        return OverrideStore.getInstance().getValue("AUDIO_TRACK_STREAM_TYPE");
    }
}
