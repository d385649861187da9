/*
 * Recognizes and reads a raw AC-3 stream, passing fixed-size chunks to an AudioFrameReader that
 * owns the single output track. sniff peeks past leading ID3 tags, then needs four consecutive
 * sync words spaced by their computed frame sizes. init declares the track and an unseekable map
 * before read streams chunks. seek clears the started flag so the next read zeroes the reader's
 * timestamp.
 */
package unnamed;

import java.io.IOException;

public final class Ac3Extractor implements MediaExtractor {

    public final AudioFrameReader ac3Reader;
    /**
     * Reused by every read, which refills it from offset 0 and limits it to the bytes read.
     */
    public final ByteReader scratch;

    public boolean started;

    /** Creates a new extractor for AC-3 streams. */
    public Ac3Extractor() {
        ac3Reader = new AudioFrameReader("audio/ac3");
        scratch = new ByteReader(2786);
    }

    @Override
    public boolean sniff(ExtractorInput input) {
        // A separate 10-byte buffer keeps the field buffer used by read untouched.
        ByteReader scratch = new ByteReader(10);
        ExtractorInput peekInput = input;
        // Skip any leading ID3 tags
        int startPos = 0;
        while (true) {
            peekInput.peekFully(scratch.data, 0, 10);
            scratch.setPosition(0);
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            scratch.skipBytes(3);
            int length = scratch.readSynchsafeInt();
            // A tag spans its 10-byte header plus the synchsafe size, so size 1000 moves the audio
            // start to 1010; stacked tags add up.
            startPos += 10 + length;
            peekInput.advancePeekPosition(length);
        }
        // Peeking restarts at the input start and jumps straight past all tags.
        peekInput.endPeek();
        peekInput.advancePeekPosition(startPos);
        int headerPosition = startPos;
        int validFramesCount = 0;
        while (true) {
            // Try to find four sync words separated by multiples of the frame size.
            peekInput.peekFully(scratch.data, 0, 6);
            scratch.setPosition(0);
            if (scratch.readUnsignedShort() != 2935) {
                peekInput.endPeek();
                headerPosition++;
                // After sliding 8192 bytes past the tags without four consecutive frames, the
                // stream is rejected.
                if (headerPosition - startPos >= 8192) {
                    return false;
                }
                peekInput.advancePeekPosition(headerPosition);
                // Any mismatch breaks the run, so counting restarts at the new position.
                validFramesCount = 0;
            } else {
                validFramesCount++;
                if (validFramesCount >= 4) {
                    return true;
                }
                byte[] frameData = scratch.data;
                int frameSize;
                if (frameData.length < 6) {
                    frameSize = -1;
                } else {
                    // Frame size is derived from the header bytes
                    int fscod = (frameData[4] & 0xC0) >> 6; // bits 6-7
                    int bsid = (frameData[5] & 0xF8) >> 3;
                    if (bsid <= 10) {
                        frameSize = FutureUtils.frameSizeFor(fscod,
                                (frameData[4] & 0x3F) // bits 0-5
                        );
                    } else {
                        // Bytes 2 and 3 of 0x00 and 0xFF give (255 + 1) * 2 = 512 bytes.
                        frameSize = ((((frameData[2] & 0x07) << 8) // bits 8-10
                                | (frameData[3] & 0xFF)) // bits 0-7
                                + 1) * 2;
                    }
                }
                if (frameSize == -1) {
                    return false;
                }
                // Six header bytes were already peeked, so this lands on the next expected sync
                // word.
                peekInput.advancePeekPosition(frameSize - 6);
            }
        }
    }

    @Override
    public void init(ExtractorOutput output) {
        TrackIdGenerator trackIds = new TrackIdGenerator(0, 1);
        ac3Reader.onReady(output, trackIds);
        output.endTracks();
        output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
    }

    @Override
    public void seek(long position, long timeUs) {
        started = false;
        ac3Reader.close();
    }

    @Override
    public void release() {
        // Do nothing.
    }

    @Override
    public int read(ExtractorInput input, ReadBuffer seekPosition)
            throws IOException {
        // Returns -1 at end of input, otherwise 0 once the chunk has been handed to the reader.
        int bytesRead = input.read(scratch.data, 0, 2786);

        if (bytesRead == -1) {
            return -1;
        }

        scratch.setPosition(0);
        scratch.setLimit(bytesRead);

        if (!started) {
            ac3Reader.timeUs = 0L;
            started = true;
        }

        ac3Reader.onError(scratch);

        return 0;
    }

}
