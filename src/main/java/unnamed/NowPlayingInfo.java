package unnamed;

/**
 * The now-playing line sent to the car: text (title and artist, at most 255 UTF-8 bytes),
 * whether it plays, the full title and the album (null when not known).
 */
public final class NowPlayingInfo {
    public final String text;
    public final boolean playing;
    public final String title;
    public final String album;

    public NowPlayingInfo(String text, boolean playing, String title, String album) {
        this.text = text;
        this.playing = playing;
        this.title = title;
        this.album = album;
    }

    /** Bit 8 leaves album null, whatever was passed. */
    public NowPlayingInfo(String text, boolean playing, String title, String album, int defaults) {
        this(text, playing, title, (defaults & 8) != 0 ? null : album);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NowPlayingInfo)) {
            return false;
        }
        NowPlayingInfo that = (NowPlayingInfo) other;
        return text.equals(that.text) && playing == that.playing && ObjectEquality.areEqual(title, that.title)
                && ObjectEquality.areEqual(album, that.album);
    }

    @Override
    public int hashCode() {
        int result = text.hashCode() * 31 + Boolean.hashCode(playing);
        result = result * 31 + (title == null ? 0 : title.hashCode());
        return result * 31 + (album == null ? 0 : album.hashCode());
    }

    @Override
    public String toString() {
        return "NowPlayingInfo(text=" + text + ", playing=" + playing + ", title=" + title + ", album=" + album + ")";
    }
}
