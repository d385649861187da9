package unnamed;

import java.io.IOException;

/**
 * Reads an AC-4 stream in chunks of up to 16384 bytes and hands them to the reader's AC-4 variant.
 * The stream cannot seek, so seeking only resets state.
 */
public final class r2 implements MediaExtractor {
    // Sync words of an AC-4 frame without and with a CRC word at its end.
    private static final int AC40_SYNCWORD = 0xAC40;
    private static final int AC41_SYNCWORD = 0xAC41;

    public final AudioFrameReader reader;
    public final ByteReader sampleData;

    public boolean started;

    public r2() {
        reader = new AudioFrameReader(0, 1, null, "audio/ac4");
        sampleData = new ByteReader(16384);
    }

    @Override
    public boolean sniff(ExtractorInput input) {
        ByteReader scratch = new ByteReader(10);
        // Skip any leading ID3 tags
        int startPos = 0;
        while (true) {
            input.peekFully(scratch.data, 0, 10);
            scratch.setPosition(0);
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            scratch.skipBytes(3);
            int length = scratch.readSynchsafeInt();
            startPos += 10 + length;
            input.advancePeekPosition(length);
        }
        input.endPeek();
        input.advancePeekPosition(startPos);
        int headerPosition = startPos;
        int validFramesCount = 0;
        while (true) {
            // Four frames in a row, each found where the previous one's size says, make a match.
            input.peekFully(scratch.data, 0, 7);
            scratch.setPosition(0);
            int syncWord = scratch.readUnsignedShort();
            if (syncWord != AC40_SYNCWORD && syncWord != AC41_SYNCWORD) {
                validFramesCount = 0;
                input.endPeek();
                headerPosition++;
                if (headerPosition - startPos >= 8192) {
                    return false;
                }
                input.advancePeekPosition(headerPosition);
            } else {
                validFramesCount++;
                if (validFramesCount >= 4) {
                    return true;
                }
                int frameSize = syncFrameSize(scratch.data, syncWord);
                if (frameSize == -1) {
                    return false;
                }
                // The 7 header bytes have already been peeked.
                input.advancePeekPosition(frameSize - 7);
            }
        }
    }

    /**
     * The whole size of the frame starting at data[0]: a 16-bit size, or 0xFFFF and a 24-bit
     * size, plus the header and, for the 0xAC41 sync word, a 2-byte CRC.
     */
    public static int syncFrameSize(byte[] data, int syncWord) {
        if (data.length < 7) {
            return -1;
        }
        int headerSize = 4;
        int frameSize = ((data[2] & 0xFF) << 8) | (data[3] & 0xFF);
        if (frameSize == 0xFFFF) {
            frameSize = ((data[4] & 0xFF) << 16) | ((data[5] & 0xFF) << 8) | (data[6] & 0xFF);
            headerSize += 3;
        }
        if (syncWord == AC41_SYNCWORD) {
            frameSize += 2;
        }
        return frameSize + headerSize;
    }

    @Override
    public void init(ExtractorOutput output) {
        TrackIdGenerator trackIds = new TrackIdGenerator(0, 1);
        reader.onReady(output, trackIds);
        output.endTracks();
        output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
    }

    @Override
    public void seek(long position, long timeUs) {
        // The next read resets the reader's time to 0.
        started = false;
        reader.close();
    }

    @Override
    public void release() {
    }

    @Override
    public int read(ExtractorInput input, ReadBuffer seekPosition) throws IOException {
        int bytesRead = input.read(sampleData.data, 0, 16384);
        if (bytesRead == -1) {
            return -1;
        }
        sampleData.setPosition(0);
        sampleData.setLimit(bytesRead);
        if (!started) {
            reader.timeUs = 0L;
            started = true;
        }
        reader.onError(sampleData);
        return 0;
    }
}
