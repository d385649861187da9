package unnamed;

/** Where an extractor wants the next read to start, when it asks for a seek. */
public final class ReadBuffer {
    public long position;
}
