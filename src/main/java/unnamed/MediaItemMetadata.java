package unnamed;

/** What the phone says is playing; any part may be null (or false) when not sent yet. */
public final class MediaItemMetadata {
    public final String title;
    public final String album;
    public final String artist;
    public final Integer artworkId;
    public final String appName;
    public final Long durationMs;
    public final Long elapsedMs;
    public final boolean playing;

    public MediaItemMetadata() {
        this(null, null, null, null, null, null, null, false);
    }

    public MediaItemMetadata(String title, String album, String artist, Integer artworkId, String appName,
            Long durationMs, Long elapsedMs, boolean playing) {
        this.title = title;
        this.album = album;
        this.artist = artist;
        this.artworkId = artworkId;
        this.appName = appName;
        this.durationMs = durationMs;
        this.elapsedMs = elapsedMs;
        this.playing = playing;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaItemMetadata)) {
            return false;
        }
        MediaItemMetadata that = (MediaItemMetadata) other;
        return ObjectEquality.areEqual(title, that.title) && ObjectEquality.areEqual(album, that.album)
                && ObjectEquality.areEqual(artist, that.artist) && ObjectEquality.areEqual(artworkId, that.artworkId)
                && ObjectEquality.areEqual(appName, that.appName) && ObjectEquality.areEqual(durationMs, that.durationMs)
                && ObjectEquality.areEqual(elapsedMs, that.elapsedMs) && playing == that.playing;
    }

    @Override
    public int hashCode() {
        Object[] parts = {title, album, artist, artworkId, appName, durationMs, elapsedMs};
        int result = 0;
        for (Object part : parts) {
            result = result * 31 + (part == null ? 0 : part.hashCode());
        }
        return result * 31 + Boolean.hashCode(playing);
    }

    @Override
    public String toString() {
        return "MediaItemMetadata(title=" + title + ", album=" + album + ", artist=" + artist + ", artworkId=" + artworkId
                + ", appName=" + appName + ", durationMs=" + durationMs + ", elapsedMs=" + elapsedMs + ", playing=" + playing + ")";
    }
}
