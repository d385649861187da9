/*
 * Collects data in blocks read from a reader, then delivers it to an extractor output.
 */
package unnamed;

public interface BlockSink {
    void close();

    void writeBlock(int length, ByteReader reader) throws MalformedDataException;

    void deliver(TimestampMapper timestampMapper, ExtractorOutput output, TrackIdGenerator idSource);
}
