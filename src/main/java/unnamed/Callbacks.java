package unnamed;

/** Makes the playlist parser bindings: for a source with its previous playlist, or an empty one. */
public interface Callbacks {
    TrackBinding createBinding(TrackSource source, TrackMetadata previous);

    TrackBinding createEmptyBinding();
}
