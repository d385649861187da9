package unnamed;

/** The one-track flow: the music plays when playMedia is set, prompts and voice when playTts is. */
public final class SinglePlaybackFlow extends PlaybackFlow {
    public boolean playMedia;
    public boolean playTts;

    @Override
    public boolean plays(int stream) {
        return stream == ArbitrationModule.MUSIC ? this.playMedia : this.playTts;
    }
}
