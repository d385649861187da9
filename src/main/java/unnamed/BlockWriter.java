/*
 * Writes each sample's block of extra bytes to a TrackOutput sink. Per-sample flags come from a
 * SeekIndex when inactive, or from run-based BlockState when active. advance moves position one
 * sample at a time and tracks runs. writeBlock emits a header byte, the block and an optional
 * extension. reset clears the counters and the shared state.
 */
package unnamed;

public final class BlockWriter {
    public final TrackOutput sink;
    public SeekIndex track;
    public SampleDefaults info;
    public final BlockState state;
    public Clock2 source;
    public Clock2 fallback;
    public boolean active;
    public int position;
    public int runIndex;
    public int runCount;
    public int lastCount;
    public final ByteReader extraBuf;
    public final ByteReader headerBuf;
    public final ByteReader dataBuf;

    /**
     * A source whose MIME type passes the fallback check is kept in fallback and not sent to the
     * sink; any other source is set as the sink's format at once. The closing reset starts the
     * writer inactive at position 0.
     */
    public BlockWriter(TrackOutput sink, SeekIndex track, SampleDefaults info, Clock2 source) {
        this.sink = sink;
        this.track = track;
        this.info = info;
        this.source = source;
        this.state = new BlockState();
        this.extraBuf = new ByteReader();
        this.headerBuf = new ByteReader(1);
        this.dataBuf = new ByteReader();
        if (Checks.isFallbackType(source.sampleMimeType)) {
            this.fallback = source;
        }

        this.track = track;
        this.info = info;

        if (!(this.fallback != null)) {
            sink.setFormat(this.source);
        }
        reset();
    }

    /**
     * When inactive, flags are copied from the index; when active, only 1 is set, and only for a
     * key frame. 0x40000000 is added when a valid block exists, so an active key frame with a
     * block gives 0x40000001.
     */
    public final int getFlags() {
        int flags = 0;

        if (!active) {
            flags = track.flags[position];
        } else if (state.keyFrames[position]) {
            flags |= 1;
        }
        if (findBlock() != null) {
            flags |= 0x40000000;
        }
        return flags;
    }

    /**
     * Prefers the cached block, otherwise looks it up by description index; only a block marked
     * valid is returned, and an inactive writer gets null.
     */
    public final BlockInfo findBlock() {
        if (active) {
            int idx = state.info.descriptionIndex;
            BlockInfo existing = state.cachedBlock;
            if (existing == null && track.track.items != null) {
                existing = track.track.items[idx];
            }
            if (existing != null && existing.valid) {
                return existing;
            }
        }
        return null;
    }

    /**
     * Returns true only while an active writer stays inside its run. With runCounts[0] = 2, the
     * first call returns true and the second moves to run 1 and returns false.
     */
    public final boolean advance() {
        position++;
        if (active) {
            runCount++;
            // end of the current run
            if (runCount == state.runCounts[runIndex]) {
                runIndex++;
                runCount = 0;
                return false;
            }
            return true;
        }
        return false;
    }

    // writes the block header, its data and optional extra data to the sink; returns the bytes written
    public final int writeBlock(int frameSize, int presentationDelta) {
        BlockInfo block = findBlock();
        boolean writeExtra;
        if (block == null) {
            return 0;
        }
        int blockSize = block.size;
        ByteReader data;
        // A non-zero size means the bytes come from the state buffer; size 0 means the block
        // carries its own array, whose length becomes the size.
        if (blockSize != 0) {
            data = state.buffer;
        } else {
            byte[] raw = block.data;
            data = dataBuf;
            data.reset(raw, raw.length);
            blockSize = raw.length;
        }

        boolean hasExtra;
        if (state.hasExtraFlags && state.extraFlags[position]) {
            hasExtra = true;
        } else {
            hasExtra = false;
        }
        // Extra data follows if this position has its own extra flag or a non-zero delta must be
        // recorded.
        writeExtra = hasExtra || presentationDelta != 0;

        // header byte: block size, high bit set when extra data follows
        ByteReader hdr = headerBuf;
        hdr.data[0] = (byte) ((writeExtra ? 128 : 0) | blockSize);
        hdr.setPosition(0);
        sink.sampleData(1, hdr);

        sink.sampleData(blockSize, data);

        // Header byte plus block, so an 8-byte block returns 9.
        if (!writeExtra) {
            return blockSize + 1;
        }

        ByteReader extra = extraBuf;
        if (!hasExtra) {
            // new extra: 0x00 0x01, two bytes presentationDelta, four bytes frameSize
            extra.reset(8);
            byte[] b = extra.data;
            b[0] = 0;
            b[1] = 1;
            b[2] = (byte) ((presentationDelta >> 8) & 0xFF);
            // presentationDelta is written as two bytes, high byte in b[2] and low byte in b[3].
            b[3] = (byte) (presentationDelta & 0xFF);
            b[4] = (byte) ((frameSize >> 24) & 0xFF);
            b[5] = (byte) ((frameSize >> 16) & 0xFF);
            b[6] = (byte) ((frameSize >> 8) & 0xFF);
            b[7] = (byte) (frameSize & 0xFF);
            sink.sampleData(8, extra);
            return blockSize + 9;
        } else {
            // copy the existing extra, adding presentationDelta to its first entry
            int pick = state.buffer.readUnsignedShort();
            state.buffer.skipBytes(-2);
            int len = pick * 6 + 2;
            ByteReader toWrite;
            if (presentationDelta != 0) {
                extra.reset(len);
                byte[] b = extra.data;
                state.buffer.readBytes(b, 0, len);
                // Adds the delta to the 16-bit value in bytes 2 and 3, truncated to 16 bits;
                // 0x0100 plus 5 is written as 0x01 0x05.
                int prev = ((b[2] & 0xFF) << 8) | (b[3] & 0xFF);
                b[2] = (byte) ((prev + presentationDelta >> 8) & 0xFF);
                b[3] = (byte) ((prev + presentationDelta) & 0xFF);
                toWrite = extra;
            } else {
                toWrite = state.buffer;
            }
            sink.sampleData(len, toWrite);
            return blockSize + 1 + len;
        }
    }

    public final void reset() {
        state.blockCount = 0;
        state.timestamp = 0;
        state.flag = false;
        state.hasExtraFlags = false;
        state.closed = false;
        state.cachedBlock = null;
        position = 0;
        runIndex = 0;
        runCount = 0;
        lastCount = 0;
        active = false;
    }
}
