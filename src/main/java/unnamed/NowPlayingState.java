package unnamed;

import android.graphics.Bitmap;

/** What is playing now: the track's text info and its artwork, if any. */
public final class NowPlayingState {
    public final Info info;
    public final Bitmap artwork;

    public NowPlayingState() {
        this(new Info(null, null, null), null);
    }

    public NowPlayingState(Info info, Bitmap artwork) {
        this.info = info;
        this.artwork = artwork;
    }

    /** The track's title, artist and album; any may be null. */
    public static final class Info {
        public final String title;
        public final String artist;
        public final String album;

        public Info(String title, String artist, String album) {
            this.title = title;
            this.artist = artist;
            this.album = album;
        }
    }
}
