/*
 * Reads bit fields from a byte array. Mode 1 is set by the (byte[], int) and no-argument
 * constructors. It reads most significant bit first, with bytePos as the byte index, bitPos as the
 * offset 0 to 7 inside that byte, and end as the byte limit. The default branches of readBoolean,
 * readBits and skipBits use a second layout, which the byte[]-only constructor sets up: bitPos is
 * the byte index, end is the bit offset, bytePos is the limit, and bits are taken least
 * significant first. Every other method uses the mode 1 layout, whatever the mode.
 */
package unnamed;

public final class BitBuffer {
    public final int mode;
    public byte[] buffer;
    public int bytePos;
    public int bitPos;
    public int end;

    /**
     * A position is valid anywhere in [0, end), or exactly at end when no bits of a partial byte
     * have been used; AppUtils.checkStateNoArgs receives the result.
     */
    public void checkBounds() {
        boolean valid = (this.bytePos >= 0)
                && (this.bytePos < this.end || this.bytePos == this.end && this.bitPos == 0);
        AppUtils.checkStateNoArgs(valid);
    }

    public int bitsRemaining() {
        // Example: end 10, bytePos 3 and bitPos 5 give 7 * 8 - 5 = 51 bits.
        return (this.end - this.bytePos) * Byte.SIZE - this.bitPos;
    }

    public void alignToByte() {
        if (this.bitPos == 0) {
            return;
        }
        this.bitPos = 0;
        this.bytePos++;
        this.checkBounds();
    }

    public int getAlignedByteOffset() {
        AppUtils.checkStateNoArgs(this.bitPos == 0);
        return this.bytePos;
    }

    public int getBitPosition() {
        return this.bytePos * Byte.SIZE + this.bitPos;
    }

    public boolean readBoolean() {
        switch (this.mode) {
            default: {
                // Second layout: takes bit number end, counted from the least significant bit, of
                // the byte at index bitPos.
                boolean value = ((this.buffer[this.bitPos] & 0xFF) >> this.end & 1) == 1 ? true : false;
                this.skipBits(1);
                return value;
            }
            case 1: {
                boolean value = (this.buffer[this.bytePos] & 128 >> this.bitPos) != 0 ? true : false;
                this.skipBit();
                return value;
            }
        }
    }

    public int readBits(int length) {
        switch (mode) {
            case 1: {
                int result = 0;
                if (length == 0) {
                    return result;
                }
                // For the moment, bitPos counts the bits from the start of the current byte to the
                // end of the field, and the loop peels whole bytes off that count.
                this.bitPos += length;

                int pos = 0;
                int remaining = this.bitPos;

                // Example: bitPos 5 and length 6 give remaining 11. One pass takes the first byte
                // shifted left by 3, the top 3 bits of the next byte fill the low end, and the
                // mask keeps 6 bits.
                while (remaining > Byte.SIZE) {
                    this.bitPos = (remaining -= Byte.SIZE);
                    pos |= (this.buffer[this.bytePos++] & 0xFF) << remaining;
                }

                int lastByte = this.buffer[this.bytePos] & 0xFF;
                pos |= lastByte >> (Byte.SIZE - remaining);
                result = pos & -1 >>> (Integer.SIZE - length);

                // When a field ends exactly on a byte boundary, remaining is left at 8, so the
                // position moves on to the next byte with bitPos 0.
                if (remaining == Byte.SIZE) {
                    this.bitPos = 0;
                    ++this.bytePos;
                }

                this.checkBounds();
                return result;
            }
            default: {
                int temp = this.bitPos;
                // The first byte gives at most 8 - end bits, taken after shifting right by end,
                // and each later byte is OR'd in above the bits already collected. Example: end 3
                // and length 7 take 5 bits from the first byte and the low 2 bits of the next.
                int bitsAvailable = Math.min(length, Byte.SIZE - this.end);
                byte[] data = this.buffer;
                int value = (data[temp++] & 0xFF) >> this.end & 255 >> (Byte.SIZE - bitsAvailable);

                while (bitsAvailable < length) {
                    value |= (data[temp++] & 0xFF) << bitsAvailable;
                    bitsAvailable += Byte.SIZE;
                }

                this.skipBits(length);
                return value & -1 >>> (Integer.SIZE - length);
            }
        }
    }

    public void readBitsInto(byte[] target, int bitCount) {
        byte b;
        // Whole bytes are built from the tail of the current byte and the head of the next. When
        // bitPos is 0 the head is shifted right by 8 and so adds nothing.
        int bytesToRead = bitCount >> 3;

        for (int i = 0; i < bytesToRead; i++) {
            b = this.buffer[this.bytePos++];
            target[i] = (byte) (b << this.bitPos);
            b = this.buffer[this.bytePos];
            target[i] |= (byte) ((b & 0xFF) >> Byte.SIZE - this.bitPos);
        }

        if ((bitCount &= 0x7) == 0) {
            return;
        }

        // The last 1 to 7 bits go into the top of target[bytesToRead], and this mask keeps the low
        // 8 - bitCount bits already there. Example: 12 bits fill target[0] and the upper nibble of
        // target[1].
        target[bytesToRead] &= ((byte) (255 >> bitCount));

        if (this.bitPos + bitCount > Byte.SIZE) {
            target[bytesToRead] |= (this.buffer[this.bytePos++] & 0xFF) << this.bitPos;
            this.bitPos -= Byte.SIZE;
        }

        this.bitPos += bitCount;

        target[bytesToRead] |= ((byte) ((this.buffer[this.bytePos] & 0xFF) >> Byte.SIZE - this.bitPos << Byte.SIZE - bitCount));

        if (this.bitPos == Byte.SIZE) {
            this.bitPos = 0;
            ++this.bytePos;
        }
        this.checkBounds();
    }

    /**
     * Reads up to 64 bits as a long.
     *
     * @param length The number of bits to read (up to 64).
     * @return The combined long from the bits.
     */
    public long readLong(int length) {
        if (length <= Integer.SIZE) {
            return this.readBits(length) & 0xffffffffL;
        }
        // The high part is read first. For length 40, the first 8 bits become bits 32 to 39 and
        // the next 32 bits form the low word; masking stops either int from sign-extending.
        final int upperBits = this.readBits(length - Integer.SIZE);
        final int lowerBits = this.readBits(Integer.SIZE);
        return lowerBits & 0xffffffffL | (upperBits & 0xffffffffL) << Integer.SIZE;
    }

    public void readBytes(byte[] target, int length) {
        AppUtils.checkStateNoArgs(this.bitPos == 0);
        System.arraycopy(this.buffer, this.bytePos, target, 0, length);
        this.bytePos += length;
        this.checkBounds();
    }

    public void reset(ByteReader byteArray) {
        this.setBuffer(byteArray.data, byteArray.limit);
        // setBuffer rewinds the position to 0 first, and then the reader's byte position is turned
        // into a bit position.
        this.setBitPosition(byteArray.position * Byte.SIZE);
    }

    public void setBuffer(byte[] buffer, int limit) {
        this.buffer = buffer;
        this.bytePos = 0;
        this.bitPos = 0;
        this.end = limit;
    }

    public void setBitPosition(int position) {
        // Example: position 13 gives bytePos 1 and bitPos 5.
        this.bytePos = position / Byte.SIZE;
        this.bitPos = position - this.bytePos * Byte.SIZE;
        this.checkBounds();
    }

    public void skipBit() {
        ++this.bitPos;
        if (this.bitPos == Byte.SIZE) {
            this.bitPos = 0;
            ++this.bytePos;
        }
        this.checkBounds();
    }

    public void skipBits(int bitCount) {
        switch (mode) {
            case 1: {
                // Example: bitPos 6 and a skip of 11 add one whole byte and make bitPos 9, which
                // carries over into bytePos and leaves bitPos 1.
                int byteOffset = bitCount / Byte.SIZE;
                this.bytePos += byteOffset;
                this.bitPos += bitCount - byteOffset * Byte.SIZE;
                if (this.bitPos > 7) {
                    ++this.bytePos;
                    this.bitPos -= Byte.SIZE;
                }
                this.checkBounds();
                return;
            }
            default: {
                // The same arithmetic on the second layout, with the bounds test using bytePos as
                // the limit.
                int byteOffset = bitCount / Byte.SIZE;
                this.bitPos += byteOffset;
                this.end += bitCount - byteOffset * Byte.SIZE;
                if (this.end > 7) {
                    ++this.bitPos;
                    this.end -= Byte.SIZE;
                }
                boolean valid = (this.bitPos >= 0)
                        && (this.bitPos < this.bytePos || this.bitPos == this.bytePos && this.end == 0);
                AppUtils.checkStateNoArgs(valid);
            }
        }
    }

    public void skipBytes(int length) {
        AppUtils.checkStateNoArgs(this.bitPos == 0);
        this.bytePos += length;
        this.checkBounds();
    }

    public BitBuffer(byte[] data, int end) {
        this.mode = 1;
        this.buffer = data;
        this.end = end;
    }

    public BitBuffer(byte[] data) {
        this.mode = 2;
        this.buffer = data;
        // The default branches read bytePos as the limit, so it holds the array length.
        this.bytePos = data.length;
    }

    public BitBuffer(int start, int end) {
        this.mode = 0;
        this.bytePos = start;
        this.bitPos = end;
        this.buffer = new byte[2 * end - 1];
        this.end = 0;
    }

    public BitBuffer() {
        this.mode = 1;
        this.buffer = Bundler.EMPTY_BYTES;
    }
}
