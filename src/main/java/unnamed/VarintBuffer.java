package unnamed;

import java.io.IOException;

/**
 * Byte buffer with a reader for variable-length integers whose length is
 * marked by the leading bit of the first byte.
 */
public final class VarintBuffer {
    // Length marker bits of the first byte, indexed by encoded length - 1.
    public static final long[] lengthMasks = {128L, 64L, 32L, 16L, 8L, 4L, 2L, 1L};

    /** Read cursor into the buffer. */
    public int readPos;

    /** End of the filled part of the buffer; holds the pending varint length while reading. */
    public int writeLimit;

    /** Modes 1 and 2 use a 65535-byte buffer, any other an 8-byte one. */
    public final int mode;

    public final byte[] buffer;

    public VarintBuffer(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.buffer = new byte[65535];
                return;
            case 2:
                this.buffer = new byte[65535];
                return;
            default:
                this.buffer = new byte[8];
                return;
        }
    }

    public int remaining() {
        return writeLimit - readPos;
    }

    /**
     * Reads one varint from {@code input}.
     *
     * @return the decoded value, -1 at end of input, or -2 if the encoded
     *         length exceeds {@code maxSize}.
     */
    public long readVarint(ExtractorInput input, boolean allowEndOfData, boolean stripMarker, int maxSize) throws IOException {
        int used;
        // A non-zero readPos means an earlier call read the first byte and its length, then threw
        // during the later read; this call resumes without rereading it.
        if (this.readPos == 0) {
            if (!input.readFullyOrEnd(this.buffer, 0, 1, allowEndOfData)) {
                return -1L;
            }
            int firstByte = this.buffer[0] & 0xFF;
            used = -1;
            // The length is the position of the highest set bit: 0x81 gives 1 byte, 0x40 gives 2.
            for (int i = 0; i < 8; i++) {
                if ((firstByte & lengthMasks[i]) != 0) {
                    used = i + 1;
                    break;
                }
            }
            this.writeLimit = used;
            // Only a first byte of 0 has no marker bit.
            if (used == -1) {
                Logger3.fail("No valid varint length mask found");
                return 0L;
            }
            this.readPos = 1;
        }
        // An oversized length gives -2 without reading its remaining bytes, and the cursor is
        // reset so the next call starts a fresh varint.
        if (this.writeLimit > maxSize) {
            this.readPos = 0;
            return -2L;
        }
        if (this.writeLimit != 1) {
            input.readFully(this.buffer, 1, this.writeLimit - 1);
        }
        this.readPos = 0;
        int i = this.writeLimit;
        return decodeVarint(i, stripMarker, this.buffer);
    }

    /** Decodes an {@code len}-byte varint at offset 0 of {@code bytes}. */
    public static long decodeVarint(int len, boolean stripMarker, byte[] bytes) {
        long decodedVarint = bytes[0] & 0xFFL;
        if (stripMarker) {
            // Only the marker bit is cleared: bytes 0x40 0x7F give 0x407F raw or 127 stripped.
            decodedVarint &= ~lengthMasks[len - 1];
        }
        for (int i = 1; i < len; i++) {
            // Big-endian: each later byte is shifted in at the bottom.
            decodedVarint = (decodedVarint << 8) | (bytes[i] & 0xFFL);
        }
        return decodedVarint;
    }

    /** Copies {@code n} bytes starting at the read cursor and consumes them. */
    public byte[] readBytes(int n) {
        // n must lie within the unread range; otherwise failure is reported and null returned.
        if (n < 0 || n > remaining()) {
            Logger3.failArgument("Failed requirement.");
            return null;
        }
        byte[] copy = ArrayUtils.copyOfRange(buffer, readPos, readPos + n);
        consume(n);
        return copy;
    }

    /** Advances the read cursor by {@code n}; resets both cursors once everything is read. */
    public void consume(int n) {
        if (mode == 1) {
            if (n < 0 || n > writeLimit - readPos) {
                Logger3.failArgument("Failed requirement.");
                return;
            }
            this.readPos += n;
            // Once everything is read, both cursors return to 0 so the next fill starts at index
            // 0.
            if (this.readPos == this.writeLimit) {
                this.readPos = 0;
                this.writeLimit = 0;
            }
        } else {
            if (n < 0 || n > remaining()) {
                Logger3.failArgument("Failed requirement.");
                return;
            }
            this.readPos += n;
            if (this.readPos == this.writeLimit) {
                this.readPos = 0;
                this.writeLimit = 0;
            }
        }
    }

    /** Moves unread bytes to the start of the buffer and returns the free space at the end. */
    public int compact() {
        byte[] buffer = this.buffer;
        int remaining;
        if (mode == 1) {
            if (this.readPos != 0) {
                if (this.readPos < this.writeLimit) {
                    // The unread tail moves to index 0: readPos 3 and writeLimit 10 leave seven
                    // bytes at 0..6 and writeLimit 7.
                    System.arraycopy(buffer, this.readPos, buffer, 0, this.writeLimit - this.readPos);
                }
                this.writeLimit -= this.readPos;
                this.readPos = 0;
            }
            // Mode 1 measures against 65535, which matches the buffer mode 1 allocates.
            remaining = 65535 - this.writeLimit;
        } else {
            if (this.readPos != 0) {
                if (this.readPos < this.writeLimit) {
                    System.arraycopy(buffer, this.readPos, buffer, 0, this.writeLimit - this.readPos);
                }
                this.writeLimit -= this.readPos;
                this.readPos = 0;
            }
            remaining = buffer.length - this.writeLimit;
        }
        return remaining;
    }
}
