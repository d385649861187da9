package unnamed;

/** Binds the source of a track's playlists to the previous playlist (null for none). */
public final class TrackBindingImpl implements TrackBinding {
    public final TrackSource source;
    public final TrackMetadata previous;

    public TrackBindingImpl(TrackSource source, TrackMetadata previous) {
        this.source = source;
        this.previous = previous;
    }
}
