package unnamed;

/**
 * Treats the whole input as one sample on a single track, found by checking a leading int against
 * magic. There is no seeking inside the stream.
 */
public final class HeaderSniffExtractor implements MediaExtractor {
    public final String mimeType;
    public final int headerSize;
    public final int magic;
    public int bytesWritten;
    public ExtractorOutput extractorOutput;
    // 1 while samples are being read, 2 once the input is exhausted
    public int state;
    public TrackOutput trackOutput;

    public HeaderSniffExtractor(int magic, int headerSize, String mimeType) {
        this.magic = magic;
        this.headerSize = headerSize;
        this.mimeType = mimeType;
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        this.extractorOutput = extractorOutput;
        TrackOutput track = this.trackOutput = extractorOutput.track(1024, 4);
        Format builder = new Format();
        String str = this.mimeType;
        builder.containerMimeType = MimeTypes.getMimeType(str);
        builder.codecProfile = MimeTypes.getMimeType(str);
        FormatUtils.setFormat(builder, track);
        this.extractorOutput.endTracks();
        this.extractorOutput.seekMap(new UnseekableSeekMap());
        this.state = 1;
    }

    @Override
    public final int read(ExtractorInput extractorInput, ReadBuffer readBuffer) {
        int i = this.state;
        if (i != 1) {
            if (i == 2) {
                return -1;
            }
            Logger.unreachable();
            return 0;
        }
        TrackOutput trackOutput = this.trackOutput;
        // Reads at most 1024 bytes per call. bytesWritten keeps a running total so that the final
        // sample covers every byte read.
        int sampleData = trackOutput.sampleData(extractorInput, 1024, true);
        if (sampleData == -1) {
            // End of input: emit everything read so far as a single sample
            this.state = 2;
            // The sample starts at time 0 and its size is the running total. The total is then
            // cleared so that a later run starts from zero.
            this.trackOutput.sampleMetadata(0L, 1, this.bytesWritten, 0, null);
            this.bytesWritten = 0;
            return 0;
        }
        this.bytesWritten += sampleData;
        return 0;
    }

    @Override
    public final void release() {
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) {
        int i = this.headerSize;
        int i2 = this.magic;
        // Both magic and headerSize must be configured; -1 in either means unset.
        AppUtils.checkStateNoArgs((i2 == -1 || i == -1) ? false : true);
        ByteReader byteReader = new ByteReader(i);
        // The header is peeked, so the read position stays at the start for read.
        extractorInput.peekFully(byteReader.data, 0, i);
        // The first two bytes of the header, as an unsigned short, are compared against magic.
        return byteReader.readUnsignedShort() == i2;
    }

    @Override
    public final void seek(long j, long j2) {
        // Resets only for a seek to position 0 or while still reading. After end of input, any
        // other position leaves the state at 2.
        if (j != 0 && this.state != 1) {
            return;
        }
        this.state = 1;
        this.bytesWritten = 0;
    }
}
