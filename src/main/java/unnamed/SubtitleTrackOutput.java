package unnamed;

/**
 * The output of one text track (type 3), wrapped by SpatializerController.track(). The format,
 * sample bytes and sample metadata go on to the extractor's own output in the order they come.
 * hasOtherTracks is set by endTracks() when the stream also has tracks other than text and
 * metadata.
 */
public final class SubtitleTrackOutput implements TrackOutput {
    public final TrackOutput delegate;
    public final SubtitleParserFactory parserFactory;
    public boolean hasOtherTracks;

    public SubtitleTrackOutput(TrackOutput delegate, SubtitleParserFactory parserFactory) {
        this.delegate = delegate;
        this.parserFactory = parserFactory;
    }

    @Override
    public final void setFormat(Clock2 format) {
        delegate.setFormat(format);
    }

    @Override
    public final void sampleData(int length, ByteReader input) {
        delegate.sampleData(length, input);
    }

    @Override
    public final int sampleData(ExtractorInput input, int length, boolean allowEndOfInput) {
        return delegate.sampleData(input, length, allowEndOfInput);
    }

    @Override
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, SampleCryptoData cryptoData) {
        delegate.sampleMetadata(timeUs, flags, size, offset, cryptoData);
    }
}
