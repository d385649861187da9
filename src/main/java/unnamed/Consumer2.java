package unnamed;

/**
 * Told when a media source has a new timeline.
 */
public interface Consumer2 {
    void accept(SourceBase source, Timeline2 timeline);
}
