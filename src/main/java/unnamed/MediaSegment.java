package unnamed;

/** The media segments of one track that follow the current load, as a track selection sees them. */
public interface MediaSegment {
}
