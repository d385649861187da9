package unnamed;

/** A stream of one track's samples, read by the renderer playing that track. */
public interface SampleReader {
}
