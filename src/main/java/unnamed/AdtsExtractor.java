/*
 * Detects and reads a raw stream of ADTS audio frames, as the existing sync-word comment names
 * them, and feeds 2048-byte chunks to an AdtsReader configured for one track. sniff first skips
 * any leading tagged headers, then looks for a run of consecutive frames. init must run before
 * read, because read dereferences the stored output. seek clears the reader and saves a timestamp
 * that the next read hands to the reader as its first sample time. The bit buffer and the 10-byte
 * scratch reader share one byte array, so peeking into the scratch array also changes what the bit
 * buffer sees.
 */
package unnamed;

import java.io.IOException;

public final class AdtsExtractor implements MediaExtractor {
    public final BitBuffer bits;
    public final ByteReader buffer;
    public final AdtsReader reader;
    public boolean seeked;
    public long sampleTimeUs;
    public ExtractorOutput output;
    public boolean outputConfigured;
    public long firstFramePosition = -1;
    /**
     * Scratch space for both the 10-byte leading headers and the frame headers; bits wraps this
     * same array, so both views always see the same bytes.
     */
    public final ByteReader id3Header = new ByteReader(10);

    public AdtsExtractor(int flags) {
        this.reader = new AdtsReader(0, null, "audio/mp4a-latm", true);
        this.buffer = new ByteReader(2048);
        byte[] headerData = this.id3Header.data;
        this.bits = new BitBuffer(headerData, headerData.length);
    }

    @Override // unnamed.MediaExtractor
    public final void release() {
    }

    @Override // unnamed.MediaExtractor
    public final boolean sniff(ExtractorInput extractorInput) {
        int startPosition = 0;
        while (true) {
            ByteReader scratch = this.id3Header;
            extractorInput.peekFully(scratch.data, 0, 10);
            scratch.setPosition(0);
            // If the first three bytes are not the marker constant, there is no further header and
            // frame scanning starts from startPosition. Otherwise the code at the end of the loop
            // skips the header and tests the next one.
            if (scratch.readUnsignedInt24() != 4801587) {
                extractorInput.endPeek();
                extractorInput.advancePeekPosition(startPosition);
                // Only the first sniff records where frames begin; later calls keep that earlier
                // value.
                if (this.firstFramePosition == -1) {
                    this.firstFramePosition = startPosition;
                }
                int validFrames = 0;
                int totalFrameSize = 0;
                int position = startPosition;
                do {
                    ExtractorInput defaultExtractorInput = extractorInput;
                    defaultExtractorInput.peekFully(scratch.data, 0, 2);
                    scratch.setPosition(0);
                    // ADTS sync word check
                    if ((scratch.readUnsignedShort() & 65526) == 65520) {
                        // validFrames counts consecutive sync words, and totalFrameSize holds only
                        // the frames before the current one. For example, three 100-byte frames
                        // give 300, so the fourth sync word returns true.
                        if (++validFrames >= 4 && totalFrameSize > 188) {
                            return true;
                        }
                        defaultExtractorInput.peekFully(scratch.data, 0, 4);
                        BitBuffer parsableBitArray = this.bits;
                        // Reads the 13-bit frame length that starts at bit 14 of the four bytes
                        // just peeked into the shared array.
                        parsableBitArray.setBitPosition(14);
                        int frameSize = parsableBitArray.readBits(13);
                        // A length of 6 or less cannot hold a frame and counts as a miss.
                        // Otherwise the peek jumps to the next expected header, and continue goes
                        // straight to the loop test without moving position.
                        if (frameSize > 6) {
                            defaultExtractorInput.advancePeekPosition(frameSize - 6);
                            totalFrameSize += frameSize;
                            continue;
                        }
                        // On a miss the peek restarts one byte further on, and the run of frames
                        // is counted again from zero.
                        position++;
                        defaultExtractorInput.endPeek();
                        defaultExtractorInput.advancePeekPosition(position);
                    } else {
                        position++;
                        defaultExtractorInput.endPeek();
                        defaultExtractorInput.advancePeekPosition(position);
                    }
                    validFrames = 0;
                    totalFrameSize = 0;
                } while (position - startPosition < 8192);
                return false;
            }
            scratch.skipBytes(3);
            // The tag length excludes the 10 header bytes already peeked, which is why 10 more are
            // added to startPosition.
            int tagLength = scratch.readSynchsafeInt();
            startPosition += tagLength + 10;
            extractorInput.advancePeekPosition(tagLength);
        }
    }

    @Override // unnamed.MediaExtractor
    public final void seek(long position, long timeUs) {
        // Makes the next read set the reader's first timestamp from timeUs.
        this.outputConfigured = false;
        this.reader.reset();
        this.sampleTimeUs = timeUs;
    }

    @Override // unnamed.MediaExtractor
    public final int read(ExtractorInput extractorInput, ReadBuffer positionHolder) throws IOException {
        // Throws NullPointerException if init has not stored an output yet.
        this.output.getClass();
        extractorInput.getLength();
        ByteReader parsableByteArray = this.buffer;
        int bytesRead = extractorInput.read(parsableByteArray.data, 0, 2048);
        boolean endOfInput = bytesRead == -1;
        // The seek map is emitted once and before the end-of-input check, so even an empty stream
        // gets one.
        if (!this.seeked) {
            this.output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
            this.seeked = true;
        }
        if (endOfInput) {
            // -1 signals end of input; the 0 returned below means more data may follow.
            return -1;
        }
        parsableByteArray.setPosition(0);
        parsableByteArray.setLimit(bytesRead);
        if (!this.outputConfigured) {
            this.reader.firstSampleTimestamp = this.sampleTimeUs;
            this.outputConfigured = true;
        }
        this.reader.consume(parsableByteArray);
        return 0;
    }

    @Override // unnamed.MediaExtractor
    public final void init(ExtractorOutput extractorOutput) {
        this.output = extractorOutput;
        TrackIdGenerator trackIdGenerator = new TrackIdGenerator(0, 1);
        // The reader declares its tracks first, then endTracks closes the track list before any
        // read happens.
        this.reader.createTracks(extractorOutput, trackIdGenerator);
        extractorOutput.endTracks();
    }
}
