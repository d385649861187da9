package unnamed;

/** The media-ducking setting (how far media is lowered under navigation speech), stored as MEDIA_TTS_SET. */
public final class MediaDuckConfig {
    public static final String TAG = "MediaDuckConfig";
    private static final MediaDuckConfig INSTANCE = new MediaDuckConfig();

    public static MediaDuckConfig getInstance() {
        return INSTANCE;
    }
}
