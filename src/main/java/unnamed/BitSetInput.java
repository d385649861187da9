/*
 * Packs several roles into one class, with kind choosing which role an instance plays. As a
 * chained bit set (kind 0), bits holds indices 0 to 63 and parent holds a further BitSetInput for
 * indices 64 and up, created when first needed. As an extractor wrapper (kind 3), calls go to the
 * parent ExtractorInput or ExtractorOutput, and positions and lengths are shifted down by the
 * offset in bits. With an Orientation parent (kind 5), bits holds a packed pair of floats that
 * clampMagnitude adds to. Each method casts parent to the type its role needs, so calling a method
 * meant for another role throws ClassCastException.
 */
package unnamed;

public final class BitSetInput implements ExtractorInput, ExtractorOutput {
    public int kind;
    public long bits;
    public Object parent;

    /**
     * Both branches leave bits at zero, since a new long field already starts at 0, and parent
     * stays null; kind 0 gives an empty chained bit set.
     */
    public BitSetInput(int i) {
        this.kind = i;
        switch (this.kind) {
            case 1:
                return;
            default:
                this.bits = 0L;
                return;
        }
    }

    /**
     * Starts the accumulated packed offset at zero.
     */
    public BitSetInput(Orientation orientation) {
        this(orientation, 0L);
    }

    @Override
    public int skip(int i) {
        return ((ExtractorInput) this.parent).skip(i);
    }

    @Override
    public boolean readFullyOrEnd(byte[] bArr, int i, int i2, boolean z) {
        return ((ExtractorInput) this.parent).readFullyOrEnd(bArr, i, i2, z);
    }

    @Override
    public long getPeekPosition() {
        // Reports peek positions relative to the offset, e.g. a parent peek position of 1000 with
        // bits 200 gives 800.
        return ((ExtractorInput) this.parent).getPeekPosition() - this.bits;
    }

    @Override
    public void endTracks() {
        ((ExtractorOutput) this.parent).endTracks();
    }

    @Override
    public int peek(byte[] bArr, int i, int i2) {
        return ((ExtractorInput) this.parent).peek(bArr, i, i2);
    }

    @Override
    public void endPeek() {
        ((ExtractorInput) this.parent).endPeek();
    }

    @Override
    public long getPosition() {
        // Same shift as getPeekPosition, so read and peek positions stay in one relative frame.
        return ((ExtractorInput) this.parent).getPosition() - this.bits;
    }

    @Override
    public void skipFully(int i) {
        ((ExtractorInput) this.parent).skipFully(i);
    }

    @Override
    public boolean advancePeekPositionOrEnd(int i, boolean z) {
        return ((ExtractorInput) this.parent).advancePeekPositionOrEnd(i, z);
    }

    @Override
    public boolean peekFullyOrEnd(byte[] bArr, int i, int i2, boolean z) {
        return ((ExtractorInput) this.parent).peekFullyOrEnd(bArr, i, i2, z);
    }

    @Override
    public long getLength() {
        // The total length is shifted by the same offset, e.g. 5000 with bits 200 gives 4800.
        return ((ExtractorInput) this.parent).getLength() - this.bits;
    }

    @Override
    public TrackOutput track(int i, int i2) {
        return ((ExtractorOutput) this.parent).track(i, i2);
    }

    @Override
    public void peekFully(byte[] bArr, int i, int i2) {
        ((ExtractorInput) this.parent).peekFully(bArr, i, i2);
    }

    @Override
    public void advancePeekPosition(int i) {
        ((ExtractorInput) this.parent).advancePeekPosition(i);
    }

    @Override
    public void readFully(byte[] bArr, int i, int i2) {
        ((ExtractorInput) this.parent).readFully(bArr, i, i2);
    }

    @Override
    public int read(byte[] bArr, int i, int i2) throws CodedException, ParsingException, InterruptException, ReadException, ErrorCodeException, SourceException {
        return ((ExtractorInput) this.parent).read(bArr, i, i2);
    }

    @Override
    public void seekMap(ConstraintsHolder constraintsHolder) {
        ((ExtractorOutput) this.parent).seekMap(new SeekMapWrapper(constraintsHolder, this.bits));
    }

    /**
     * Sets all three fields directly; the caller is responsible for pairing kind with a parent of
     * the matching type.
     */
    public BitSetInput(Object obj, long j, int i) {
        this.kind = i;
        this.bits = j;
        this.parent = obj;
    }

    /**
     * Clears this word and then each chained word in turn, so the whole set becomes empty but the
     * chain objects stay allocated.
     */
    public void reset() {
        this.bits = 0L;
        BitSetInput bitSetInput = (BitSetInput) this.parent;
        if (bitSetInput != null) {
            bitSetInput.reset();
        }
    }

    // Bits from index 64 on are kept in the chained BitSetInput held as parent
    public void setBit(int i) {
        // Example: setBit(70) becomes setBit(6) on the chained set.
        if (i >= 64) {
            ensureParent();
            ((BitSetInput) this.parent).setBit(i - 64);
            return;
        }
        this.bits |= 1L << i;
    }

    public void clearBit(int i) {
        // A high index with no chained set is ignored, because those bits already read as zero,
        // and no chain is created.
        if (i >= 64) {
            BitSetInput bitSetInput = (BitSetInput) this.parent;
            if (bitSetInput != null) {
                bitSetInput.clearBit(i - 64);
                return;
            }
            return;
        }
        this.bits &= ~(1L << i);
    }

    /**
     * Kind 3 wrapper; checkArgument requires the input to already be at or past the offset, so the
     * first relative position is not negative.
     */
    public BitSetInput(ExtractorInput extractorInput, long j) {
        this.kind = 3;
        this.parent = extractorInput;
        AppUtils.checkArgument(extractorInput.getPosition() >= j);
        this.bits = j;
    }

    /**
     * Kind 5: parent is the axis used by toFloatComponent and clampMagnitude, or null for
     * two-dimensional use; bits is the packed starting offset.
     */
    public BitSetInput(Orientation orientation, long j) {
        this.kind = 5;
        this.parent = orientation;
        this.bits = j;
    }

    @Override
    public String toString() {
        // Only kind 0 prints bits: chained words, which hold the higher indices, come first,
        // joined by "xx", each in binary without leading zeros.
        switch (this.kind) {
            case 0:
                return ((BitSetInput) this.parent) == null ? Long.toBinaryString(this.bits) : ((BitSetInput) this.parent).toString() + "xx" + Long.toBinaryString(this.bits);
            default:
                return super.toString();
        }
    }

    /**
     * Counts set bits at indices below i by masking with (1 << i) - 1; e.g. bits 0b1011 and i = 3
     * give mask 0b111, so 2. From 64 up, the whole word is counted plus the chained count for i -
     * 64.
     */
    public int countSetBitsBefore(int i) {
        BitSetInput bitSetInput = (BitSetInput) this.parent;
        if (bitSetInput == null) {
            return i >= 64 ? Long.bitCount(this.bits) : Long.bitCount(this.bits & ((1L << i) - 1L));
        } else if (i >= 64) {
            return bitSetInput.countSetBitsBefore(i - 64) + Long.bitCount(this.bits);
        } else {
            return Long.bitCount(this.bits & ((1L << i) - 1L));
        }
    }

    /**
     * Lazily creates the next 64-bit word; getBit, removeBit and insertBit call it too, so even
     * reading a high index allocates a chained set.
     */
    public void ensureParent() {
        if (((BitSetInput) this.parent) == null) {
            this.parent = new BitSetInput(0);
        }
    }

    public boolean getBit(int i) {
        if (i >= 64) {
            ensureParent();
            return ((BitSetInput) this.parent).getBit(i - 64);
        }
        return ((1L << i) & this.bits) != 0;
    }

    /**
     * Shifts the bits at index i and above up by one, keeps the bits below i, then writes z at i.
     * Bit 63 is saved first and carried into index 0 of the chain. Example: bits 0b101,
     * insertBit(1, true): mask 0b1, (0b100 << 1) | 0b1 = 0b1001, then setting bit 1 gives 0b1011.
     */
    public void insertBit(int i, boolean z) {
        if (i >= 64) {
            ensureParent();
            ((BitSetInput) this.parent).insertBit(i - 64, z);
            return;
        }
        long bits = this.bits;
        boolean z2 = (bits & Long.MIN_VALUE) != 0;
        long mask = (1L << i) - 1L;
        this.bits = ((bits & ~mask) << 1) | (bits & mask);
        if (z) {
            setBit(i);
        } else {
            clearBit(i);
        }
        // The bit shifted out at the top moves into the chained set
        if (!z2 && ((BitSetInput) this.parent) == null) {
            // No carry and no chain means nothing needs to be shifted further.
            return;
        }
        ensureParent();
        ((BitSetInput) this.parent).insertBit(0, z2);
    }

    public float toFloatComponent(long j) {
        // Horizontal reads the high 32 bits as a float and any other orientation reads the low 32;
        // the packed pair keeps x high and y low.
        return Float.intBitsToFloat((int) ((Orientation) this.parent == Orientation.Horizontal ? j >> 32 : j & 4294967295L));
    }

    /**
     * Returns the removed bit and shifts every higher bit down by one, pulling index 0 of the
     * chain into bit 63.
     */
    public boolean removeBit(int i) {
        if (i >= 64) {
            ensureParent();
            return ((BitSetInput) this.parent).removeBit(i - 64);
        }
        long j = 1L << i;
        boolean z = (this.bits & j) != 0;
        this.bits &= ~j;
        // Bit i is already cleared, so the rotated high part has no bit 0 that could wrap into bit
        // 63. Example: 0b1011 with i = 1 becomes 0b1001, then low 0b1 | rotated 0b1000 >> 1 =
        // 0b101.
        this.bits = (this.bits & (j - 1)) | (Long.rotateRight(this.bits & (~(j - 1)), 1));
        if (((BitSetInput) this.parent) != null) {
            if (((BitSetInput) this.parent).getBit(0)) {
                setBit(63);
            }
            ((BitSetInput) this.parent).removeBit(0);
        }
        return z;
    }

    /**
     * Adds j minus j2 to the stored packed offset and keeps the sum in bits. It then measures the
     * vector length, or the absolute value of the oriented component, against f. When the measure
     * is below f it returns the fixed constant on the last line; otherwise it returns the part
     * beyond f.
     */
    public long clampMagnitude(float f, long j, long j2) {
        long normalizeDelta = PackedOffset.minus(j, j2);
        long addPacked = PackedOffset.plus(this.bits, normalizeDelta);
        this.bits = addPacked;
        float magnitude = (Orientation) this.parent == null ? PackedOffset.distance(addPacked) : Math.abs(toFloatComponent(addPacked));
        if (magnitude >= f) {
            Orientation orientation = (Orientation) this.parent;
            long bits = this.bits;
            if (orientation == null) {
                // Subtracts the unit vector scaled by f; e.g. an accumulated (6, 8) with f = 5 has
                // length 10 and scaled vector (3, 4), so it returns (3, 4).
                float length = PackedOffset.distance(bits);
                float x = Float.intBitsToFloat((int) (bits >> 32)) / length;
                float y = Float.intBitsToFloat((int) (bits & 4294967295L)) / length;
                long high = Float.floatToRawIntBits(x);
                long scaled = PackedOffset.times((Float.floatToRawIntBits(y) & 4294967295L) | (high << 32), f);
                return PackedOffset.minus(this.bits, scaled);
            }
            // Moves the axis component toward zero by f; e.g. x = -7 with f = 5 gives -7 - (-1 *
            // 5) = -2. The other component is copied unchanged and both are repacked in the same
            // high/low order.
            float toFloatComponent = toFloatComponent(bits) - (Math.signum(toFloatComponent(this.bits)) * f);
            long j5 = this.bits;
            float otherComponent = Float.intBitsToFloat((int) ((Orientation) this.parent == Orientation.Horizontal ? j5 & 4294967295L : j5 >> 32));
            if ((Orientation) this.parent == Orientation.Horizontal) {
                long j6 = Float.floatToRawIntBits(toFloatComponent);
                return (Float.floatToRawIntBits(otherComponent) & 4294967295L) | (j6 << 32);
            }
            return ((long) Float.floatToRawIntBits(otherComponent) << 32) | (Float.floatToRawIntBits(toFloatComponent) & 4294967295L);
        }
        return 9205357640488583168L;
    }
}
