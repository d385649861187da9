/*
 * Batches consecutive audio samples into single sample-metadata entries, but only after
 * inspectHeader has seen a matching sync header; until then onSample ignores samples.
 */
package unnamed;

public final class TrueHdChunker {
    public final byte[] header = new byte[10];
    public boolean seenSyncFrame;
    public int pendingCount;
    public long pendingTimeUs;
    public int pendingFlags;
    public int pendingSize;
    public int pendingOffset;

    public final void flush(TrackOutput sink, SampleCryptoData cryptoData) {
        if (this.pendingCount > 0) {
            sink.sampleMetadata(this.pendingTimeUs, this.pendingFlags, this.pendingSize, this.pendingOffset, cryptoData);
            this.pendingCount = 0;
        }
    }

    public final void onSample(TrackOutput sink, long timeUs, int flags, int size, int offset, SampleCryptoData cryptoData) {
        // Samples must arrive contiguously: the last recorded offset may not exceed the new
        // sample's end.
        AppUtils.checkState("TrueHD chunk samples must be contiguous in the sample queue.", this.pendingOffset <= size + offset);
        if (this.seenSyncFrame) {
            int i4 = this.pendingCount;
            int i5 = i4 + 1;
            this.pendingCount = i5;
            // The first sample of a batch sets its time and flags, and later samples only add
            // their size and move the offset, so 16 samples of 100 bytes become one entry of 1600
            // bytes at the first sample's time.
            if (i4 == 0) {
                this.pendingTimeUs = timeUs;
                this.pendingFlags = flags;
                this.pendingSize = 0;
            }
            this.pendingSize += size;
            this.pendingOffset = offset;
            // A batch is written once it holds 16 samples; flush also writes a shorter pending
            // batch.
            if (i5 >= 16) {
                flush(sink, cryptoData);
            }
        }
    }

    public final void inspectHeader(ExtractorInput extractorInput) {
        if (!this.seenSyncFrame) {
            byte[] bArr = this.header;
            int i = 0;
            // The ten bytes are peeked and the peek is reset, so the input position does not move.
            extractorInput.peek(bArr, 0, 10);
            extractorInput.endPeek();
            if (bArr[4] == -8 && bArr[5] == 114 && bArr[6] == 111) {
                byte b = bArr[7];
                // Byte 7 is compared with its lowest bit ignored; any header that passes these
                // checks sets seenSyncFrame, which then stays set.
                if ((b & 254) == 186) {
                    if ((b & 255) == 187) {
                        i = 1;
                    }
                    i = 40 << ((bArr[i != 0 ? 9 : 8] >> 4) & 7);
                }
            }
            if (i != 0) {
                this.seenSyncFrame = true;
            }
        }
    }
}
