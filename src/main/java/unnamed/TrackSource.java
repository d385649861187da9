package unnamed;

/** Where a track's samples come from; EMPTY has none. */
public interface TrackSource {
    TrackSource EMPTY = EmptyIterable.INSTANCE;
}
