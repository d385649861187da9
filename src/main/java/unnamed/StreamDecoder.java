package unnamed;

/** Reads the chunks of a stream. */
public interface StreamDecoder {
}
