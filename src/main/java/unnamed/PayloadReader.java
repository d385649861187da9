package unnamed;

/**
 * The codec-specific half of an Ogg stream reader: it reads the stream's header packets into the
 * setup data and gives each audio packet's duration. sampleRate is the stream's rate in samples
 * per second.
 */
public abstract class PayloadReader {
    public long sampleRate;
    /** Whether the next packets are header packets, read before any audio. */
    public boolean readingHeaders = true;

    /** The packet's duration, scaled by sampleRate. */
    public abstract long getDurationUs(ByteReader packet);

    /**
     * Reads one header packet into setupData; false once the packet is not a header, so audio
     * starts there.
     */
    public abstract boolean readHeaders(ByteReader packet, long position, TaggedHolder setupData) throws ParserException;

    /** With seek true the headers are read again; otherwise they are skipped. */
    public void reset(boolean seek) {
        this.readingHeaders = seek;
    }
}
