/*
 * Encodes and decodes integers with a range coder over one byte array supplied by the caller, and
 * the same fields serve both roles. Encoding starts with reset. The encode methods narrow low and
 * range, normalizeEncoder passes finished bytes through shiftOut, writeBits packs raw bits for the
 * back of the array, and flush ends both streams. Decoding handles each symbol with computeBound
 * and then updateRange using the same total, refilling the front through normalize and taking raw
 * bits through readBits. A full buffer is recorded in errorFlag rather than thrown.
 */
package unnamed;

import java.util.Arrays;

// Range coder; the front of the buffer holds range-coded bytes, raw bits are written from its end.
public final class RangeCodec {
    /**
     * inputPos bytes are used from buffer[bufferOffset] upward and bufferPos bytes from
     * buffer[bufferOffset + bufferLimit - 1] downward. Writes are refused once the two counts
     * together reach bufferLimit.
     */
    public byte[] buffer = null;
    public int bufferOffset = 0;
    public int bufferLimit = 0;
    public int bufferPos = 0;
    public long bitBuffer = 0L;
    public int bitBufferCount = 0;
    public int inputPos = 0;
    public long range = 0L;
    public long low = 0L;
    /**
     * Used differently by the two roles. When decoding, it is range / total from the last
     * computeBound, which updateRange relies on. When encoding, it counts the 0xFF bytes that
     * shiftOut is holding back.
     */
    public long rangeUnit = 0L;
    /**
     * When encoding, the byte held for a possible carry, with -1 meaning none. When decoding, the
     * previous input byte, whose low bit enters the next step of low.
     */
    public int lastByte = 0;
    /**
     * Stays 0 while all is well. Writes OR in -1 when the buffer is full, and decodeValue sets 1
     * for a value above max.
     */
    public int errorFlag = 0;
    public int bitsConsumed = 0;
    public static final int[] thresholdTable = {35733, 38967, 42495, 46340,
                                                50535, 55109, 60097, 65535};


    /**
     * Bytes come from the back end moving downward, and bytes past the used region read as zero.
     * They are stacked above the held bits until more than 24 are held. For example, with 3 held
     * and n = 5, three bytes raise the count to 27, the low 5 bits are returned and 22 remain.
     */
    public final int readBits(int n) {
        long buf = this.bitBuffer;
        int count = this.bitBufferCount;

        if (count < n) {
            do {
                int pos = this.bufferPos;
                int limit = this.bufferLimit;
                int b = 0;
                if (pos < limit) {
                    byte[] data = this.buffer;
                    int off = this.bufferOffset;
                    this.bufferPos = pos + 1;
                    b = data[off + (limit - pos - 1)] & 0xFF;
                }
                buf = Checks.checkLong(buf | ((long)b << count));
                count += 8;
            } while (count <= 24);
        }

        int result = (int)((long)((1 << n) - 1) & buf);
        this.bitBuffer = Checks.checkLong(buf >> n);
        this.bitBufferCount = count - n;
        this.bitsConsumed += n;
        return result;
    }

    /**
     * Keeps range above 0x800000 by taking in one front byte per step. The new 8 bits of low are
     * the previous byte's low bit followed by the new byte's top seven, taken as 255 minus that
     * value, and low is kept within 31 bits.
     */
    public final void normalize() {
        while (this.range <= 0x800000L) {
            this.bitsConsumed += 8;
            this.range = Checks.checkLong(this.range << 8);
            int last = this.lastByte;

            int b = 0;
            int pos = this.inputPos;
            if (pos < this.bufferLimit) {
                byte[] data = this.buffer;
                int off = this.bufferOffset;
                this.inputPos = pos + 1;
                b = data[off + pos] & 0xFF;
            }

            this.lastByte = b;

            low = Checks.checkLong((low << 8) + (~((long)(last << 8 | b) >> 1) & 0xFFL) & 0x7FFFFFFFL);
        }
    }

    /**
     * Requires total > 1. Totals whose max fits in 8 bits are range-decoded whole. For example,
     * total 1001 gives a max of 1000 (10 bits), so 2 raw bits plus 251 top symbols; top 250 yields
     * 1000 to 1003, and anything above 1000 sets errorFlag to 1 and returns 1000.
     */
    public final long decodeValue(long total) {
        total = Checks.checkLong(total);
        Checks.checkState(total > 1L);
        long max = total - 1L;
        int bits = Checks.bitLength(max);

        if (bits > 8) {
            bits -= 8;
            long high = Checks.checkLong((max >> bits) + 1L);
            long rank = Checks.checkLong(computeBound(high));
            updateRange(rank, rank + 1L, high);
            long value = Checks.checkLong(rank << bits | readBits(bits));

            if (value <= max) {
                return value;
            } else {
                this.errorFlag = 1;
                return max;
            }
        }
        long value = Checks.checkLong(computeBound(total));
        updateRange(value, value + 1L, total);

        return value;
    }

    /**
     * Decodes the interval [frequency, rank) out of totalFrequency using this.rangeUnit, so
     * computeBound must run first with the same total. An interval starting at 0 keeps everything
     * below its top, which includes the remainder of the division.
     */
    public final void updateRange(long frequency, long rank, long totalFrequency) {
        frequency = Checks.checkLong(frequency);
        rank = Checks.checkLong(rank);
        long delta = Checks.checkLong(totalFrequency) - rank;
        totalFrequency = Checks.checkLong(delta * this.rangeUnit);
        this.low -= totalFrequency;
        if (frequency > 0L) {
            this.range = Checks.checkLong((rank - frequency) * this.rangeUnit);
        } else {
            this.range -= totalFrequency;
        }
        normalize();
    }

    /**
     * Sets rangeUnit to range / total and returns total minus low / rangeUnit + 1, clamped to
     * total. For example, with range 1000 and total 4, rangeUnit is 250; low 600 gives 3 and
     * returns 1, while low 1200 gives 5, is clamped to 4 and returns 0.
     */
    public final long computeBound(long total) {
        total = Checks.checkLong(total);
        this.rangeUnit = Checks.checkLong(this.range / total);
        long scaled = Checks.checkLong(Checks.checkLong(this.low / this.rangeUnit) + 1L);
        long adjusted = scaled + (total - scaled & (total < scaled ? -1 : 0));
        return Checks.checkLong(total - adjusted);
    }


    /**
     * threshold is a shift count: a 1 takes the top range >> threshold and a 0 takes the rest. For
     * example, with range 8000 and threshold 3, a 0 keeps 7000, and a 1 raises low by 7000 and
     * leaves 1000.
     */
    public final void encodeBit(int bit, int threshold) {
        long r = this.range;
        long l = this.low;
        long split = r >> threshold;
        long remaining = r - split;
        if (bit != 0) {
            this.low = Checks.checkLong(l + remaining);
        }

        this.range = (long)(bit == 0 ? remaining : split);
        normalizeEncoder();
    }

    /**
     * Requires n > 0, and val must fit in n bits because it is not masked here. Past 32 held bits,
     * whole bytes go to the back end first; for example, 28 held with n = 6 writes three bytes,
     * leaving 4 bits, which then become 10.
     */
    public final void writeBits(int n, long val) {
        val = Checks.checkLong(val);
        long buf = this.bitBuffer;
        int count = this.bitBufferCount;
        Checks.checkState(n > 0);

        if (count + n > 32) {
            do {
                int rc = writeToBufferReverse(buf & 0xFFL);
                this.errorFlag |= rc;
                buf >>= 8;
                count -= 8;
            } while (count >= 8);
        }

        this.bitBuffer = Checks.checkLong(val << count) | buf;
        this.bitBufferCount = count + n;
        this.bitsConsumed += n;
    }

    // Emits a byte, adding the carry to the held byte and to any held 0xFF bytes.
    public final void shiftOut(int value) {
        long cnt;
        long temp = value;
        // value has 9 bits, with bit 8 as the carry. A 255 is only counted, because a later carry
        // would turn it into 0x00. For example, with 0x12 held and two 0xFF bytes counted, value
        // 0x105 writes 0x13, 0x00 and 0x00, then holds 0x05.
        if (temp != 255L) {
            cnt = value >> 8;
            int last = this.lastByte;
            int rc;
            if (last >= 0) {
                rc = writeToBuffer(last + cnt);
                this.errorFlag |= rc;
            }
            if (this.rangeUnit > 0L) {
                cnt = 255L + cnt & 0xFFL;
                do {
                    rc = writeToBuffer(cnt);
                    this.errorFlag |= rc;
                } while ((this.rangeUnit -= 1L) > 0L);
            }
            this.lastByte = (int)(temp & 0xFFL);
            return;
        }
        cnt = 1L;
        this.rangeUnit += cnt;
    }

    /**
     * With r = range >> shift, symbol 0 keeps range minus r * probs[0], which includes the
     * rounding remainder. Symbol k sits range - r * probs[k-1] above low with width r *
     * (probs[k-1] - probs[k]), so probs must be decreasing. For example, shift 8 with probs {200,
     * 50, 0} gives symbol 1 a width of 150r.
     */
    public final void encodeSymbol(int value, int shift, short[] probs) {
        long r = this.range;
        long l = this.low;
        r >>= shift;
        r = Checks.checkLong(r);
        if (value > 0) {
            this.low = Checks.checkLong(this.range - Checks.checkLong(r * probs[value - 1])) + l;
            this.range = r * (probs[value - 1] - probs[value]);
        } else {
            this.range = Checks.checkLong(this.range - r * probs[value]);
        }
        normalizeEncoder();
    }

    /**
     * Works the same way as encodeSymbol, with the shift fixed at 8 and the table read from
     * probs[offset].
     */
    public final void encodeTreeSymbol(int bit, int offset, short[] probs) {
        long r = this.range;
        long l = this.low;
        long square = r >> 8L;
        square = Checks.checkLong(square);
        if (bit > 0) {
            this.low = Checks.checkLong(this.range - Checks.checkLong(square * probs[offset + (bit - 1)])) + l;
            this.range = Checks.checkLong(square * (probs[offset + (bit - 1)] - probs[offset + bit]));
        } else {
            this.range = Checks.checkLong(this.range - square * probs[offset + bit]);
        }
        normalizeEncoder();
    }


    // Writes the final range bytes and the remaining raw bits, then clears the gap between both ends.
    public final void flush() {
        // Chooses a value l inside [low, low + range) whose low bits are all zero, so that only
        // its top bytes need writing. With a 24-bit range, shift is 8, mask covers 23 bits, and l
        // is low rounded up to a multiple of mask + 1.
        int bits = Checks.bitLength(this.range);
        int shift = 32 - bits;
        long mask = Checks.checkLong(2147483647L >>> shift);
        long l = Checks.checkLong(Checks.checkLong(this.low + mask) & ~mask);
        long cmp = this.low;
        // If that choice runs past the interval, half the mask is used instead, which costs one
        // more byte: shift 9 writes two bytes and leaves -shift = 7 bits unused.
        if ((l | mask) >= this.range + cmp) {
            shift = 33 - bits;
            long half = mask >> 1;
            l = Checks.checkLong(~half & Checks.checkLong(cmp + half));
        }

        while (shift > 0) {
            shiftOut((int)(l >> 23));
            l = Checks.checkLong(l << 8 & 0x7FFFFFFFL);
            shift -= 8;
        }

        int last = this.lastByte;
        // shiftOut(0) writes out the held byte and any counted 0xFF bytes, then holds a 0 that is
        // never written.
        if (last >= 0 || this.rangeUnit > 0L) {
            shiftOut(0);
        }

        long buf = this.bitBuffer;
        int cnt = this.bitBufferCount;
        int rc;

        while (true) {
            rc = this.errorFlag;
            if (cnt < 8) {
                break;
            }
            this.errorFlag = rc | writeToBufferReverse(buf & 0xFFL);
            buf >>= 8;
            cnt -= 8;
        }

        // Only when there was no error, the gap between the two ends is zeroed. The fewer than 8
        // leftover raw bits are then ORed into the next back byte, which may already hold front
        // data when the two ends meet.
        if (rc == 0) {
            byte[] data = this.buffer;
            int start = this.bufferOffset + this.inputPos;
            int end = start + this.bufferLimit - this.inputPos - this.bufferPos;
            Arrays.fill(data, start, end, (byte)0);

            if (cnt > 0) {
                int pos = this.bufferPos;
                int limit = this.bufferLimit;
                if (pos >= limit) {
                    this.errorFlag = -1;
                    return;
                }
                int kept = -shift;
                // When the ends meet and more raw bits remain than the unused bits of the last
                // range byte, the excess is dropped and errorFlag is set to -1.
                if (this.inputPos + pos >= limit && kept < cnt) {
                    buf = Checks.checkLong((1 << kept) - 1 & buf);
                    this.errorFlag = -1;
                }

                int idx = this.bufferOffset + this.bufferLimit - this.bufferPos - 1;
                this.buffer[idx] |= (byte)(int)(buf & 0xFFL);
            }
        }
    }


    /**
     * Prepares for encoding into data[offset, offset + size) with range 2^31, low 0, no held byte,
     * no counted 0xFF bytes and both ends empty.
     */
    public final void reset(byte[] data, int offset, int size) {
        this.buffer = data;
        this.bufferOffset = offset;
        this.bufferPos = 0;
        this.bitBuffer = 0L;
        this.bitBufferCount = 0;

        this.bitsConsumed = 33;
        this.inputPos = 0;

        long initial = Checks.checkLong(2147483648L);
        this.range = initial;
        this.lastByte = -1;

        this.low = 0L;
        this.rangeUnit = 0L;

        this.bufferLimit = size;
        this.errorFlag = 0;
    }

    /**
     * Each step writes the top 9 bits of low (a carry plus a byte) through shiftOut and scales low
     * and range by 256, so low stays within 31 bits.
     */
    public final void normalizeEncoder() {
        while (this.range <= 0x800000L) {
            shiftOut((int)(this.low >> 23));
            this.low = Checks.checkLong(this.low << 8 & 0x7FFFFFFFL);
            this.range = Checks.checkLong(this.range << 8);
            this.bitsConsumed += 8;
        }
    }

    /**
     * Moves the bufferPos back-end bytes so they end at newPos; System.arraycopy copies
     * overlapping regions correctly.
     */
    public final void moveBuffer(int newPos) {
        Checks.checkState(this.inputPos + this.bufferPos <= newPos);
        byte[] data = this.buffer;

        int dst = this.bufferOffset + newPos - this.bufferPos;
        int src = this.bufferOffset + this.bufferLimit - this.bufferPos;
        System.arraycopy(data, src, data, dst, this.bufferPos);
        this.bufferLimit = newPos;
    }

    public final void encodeRange(long value, long total) {
        value = Checks.checkLong(value);
        total = Checks.checkLong(total);
        Checks.checkState(total > 1L);
        long max = total - 1L;
        int bits = Checks.bitLength(max);

        if (bits > 8) {
            bits -= 8;
            long scaled = Checks.checkLong((max >> bits) + 1L);
            long high = Checks.checkLong(value >> bits);
            encodeInterval(high, high + 1L, scaled);
            writeBits(bits, value & ((1 << bits) - 1));
        } else {
            encodeInterval(value, 1L + value, total);
        }
    }

    /**
     * Codes [bound, limit) out of total. The local rangeUnit shadows the field, so the count of
     * held 0xFF bytes is not touched. For example, range 1003 and total 4 give units of 250: [0,1)
     * gets width 253, while [2,3) raises low by 503 with width 250.
     */
    public final void encodeInterval(long bound, long limit, long total) {
        bound = Checks.checkLong(bound);
        limit = Checks.checkLong(limit);
        total = Checks.checkLong(total);
        long rangeUnit = Checks.checkLong(this.range / total);
        if (bound > 0L) {
            this.low = Checks.checkLong(this.range - (total - bound) * rangeUnit) + this.low;
            this.range = Checks.checkLong((limit - bound) * rangeUnit);
        } else {
            this.range = Checks.checkLong(this.range - (total - limit) * rangeUnit);
        }
        normalizeEncoder();
    }

    public final int getPosition() {
        return this.bitsConsumed - Checks.bitLength(this.range);
    }


    // Bits used so far, in eighths of a bit.
    public final int estimateBits() {
        int base = this.bitsConsumed << 3;
        int bits = Checks.bitLength(this.range);
        // top holds the leading 16 bits of range. (top >> 12) - 8 stays inside the eight-entry
        // table only when bit 15 of top is set, and the comparison adds one more eighth.
        int top = (int)(this.range >> bits - 16);
        long index = (top >> 12) - 8;
        return base - (int)((bits << 3) + Checks.checkLong(index + (top > thresholdTable[(int) index] ? 1 : 0)));
    }

    /**
     * Returns -1 without writing once the two ends fill bufferLimit, and callers OR the result
     * into errorFlag.
     */
    public final int writeToBuffer(long value) {
        int pos = this.inputPos;
        if (this.bufferPos + pos >= this.bufferLimit) {
            return -1;
        }

        byte[] data = this.buffer;
        int offset = this.bufferOffset;
        this.inputPos = pos + 1;
        data[offset + pos] = (byte)(int)(value & 0xFFL);
        return 0;
    }

    public final int writeToBufferReverse(long value) {
        int pos = this.inputPos;
        int bufPos = this.bufferPos;
        int limit = this.bufferLimit;

        if (pos + bufPos >= limit) {
            return -1;
        }

        byte[] data = this.buffer;
        int offset = this.bufferOffset;
        this.bufferPos = bufPos + 1;
        data[limit - (bufPos + 1) + offset] = (byte)(int)(value & 0xFFL);
        return 0;
    }
}
