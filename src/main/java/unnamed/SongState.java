package unnamed;

/** The song shown on the cluster: title and artist (null when none) and whether it plays. */
public final class SongState {
    public static final SongState EMPTY = new SongState(null, null, false);

    public final String title;
    public final String artist;
    public final boolean playing;

    public SongState(String title, String artist, boolean playing) {
        this.title = title;
        this.artist = artist;
        this.playing = playing;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SongState)) {
            return false;
        }
        SongState that = (SongState) other;
        return ObjectEquality.areEqual(title, that.title) && ObjectEquality.areEqual(artist, that.artist) && playing == that.playing;
    }

    @Override
    public int hashCode() {
        return ((title == null ? 0 : title.hashCode()) * 31 + (artist == null ? 0 : artist.hashCode())) * 31 + Boolean.hashCode(playing);
    }
}
