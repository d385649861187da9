package unnamed;

/** The latest loaded playlist of a media track; later playlists are parsed relative to it. */
public class TrackMetadata {
}
