package unnamed;

/** Receives one track's samples from an extractor: the format, the sample bytes, then each sample's metadata. */
public interface TrackOutput {
    void setFormat(Clock2 format);

    /** Takes the next length bytes of input. */
    void sampleData(int length, ByteReader input);

    /** Reads up to length bytes from input; -1 when the input ended and allowEndOfInput. */
    int sampleData(ExtractorInput input, int length, boolean allowEndOfInput);

    /** The sample that ended offset bytes before the data written so far: its time (us), flags and size. */
    void sampleMetadata(long timeUs, int flags, int size, int offset, SampleCryptoData cryptoData);
}
