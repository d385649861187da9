package unnamed;

// A stream reader that can build a seek map, tell when to retry a read, and seek.
public interface SeekMapSource {
    ConstraintsHolder createSeekMap();

    long getRetryDelay(ExtractorInput input);

    void seekTo(long position);
}
