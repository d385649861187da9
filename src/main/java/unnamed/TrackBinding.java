package unnamed;

/** A playlist parser bound to where its playlists come from and to the previous playlist. */
public interface TrackBinding {
}
