package unnamed;

/** Writes the chunks of a stream. */
public interface StreamEncoder {
}
