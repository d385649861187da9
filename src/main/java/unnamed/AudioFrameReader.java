/*
 * Splits a raw byte stream into audio frames and hands them to a TrackOutput. Variant 0 builds
 * "audio/ac3", "audio/eac3" or "audio/eac3-joc" formats and any other variant "audio/ac4". onReady
 * must run first to obtain trackOutput, and onProgress supplies the timestamp of the next frame.
 * onError feeds bytes through a three-state machine: find a sync pattern, collect a fixed-size
 * header, then copy the rest of the frame. All progress is kept in state, bytesWritten, syncFound
 * and timeUs, so input may arrive split at any byte boundary; close resets those fields.
 */
package unnamed;

import java.util.Objects;

public final class AudioFrameReader implements Callback {
    public final BitBuffer bitArray;
    public final ByteReader buffer;
    /**
     * Bytes of the current header or frame consumed so far; it is not reset between the header and
     * payload stages, so the header bytes count toward sampleSize.
     */
    public int bytesWritten;
    /**
     * Last format passed to trackOutput.setFormat; a new one is built only when channel count,
     * sample rate or MIME type changes.
     */
    public Clock2 format;
    public final String language;
    public final int programId;
    public final String description;
    /**
     * Duration of one frame in microseconds, added to timeUs after each frame's metadata is
     * written.
     */
    public long sampleDurationUs;
    public TrackOutput trackOutput;
    /**
     * Total frame length in bytes, header included, taken from the parsed header.
     */
    public int sampleSize;
    /**
     * True when the previous byte scanned in state 0 matched the first sync byte, so a sync
     * pattern split across two onError calls is still found.
     */
    public boolean syncFound;
    /**
     * 0 searches for sync, 1 collects the header, 2 copies the frame payload.
     */
    public int state;
    /**
     * Timestamp of the next frame; -9223372036854775807L marks it as unset, and
     * AppUtils.checkStateNoArgs is applied to it being set before each frame's metadata is
     * written.
     */
    public long timeUs;
    public String trackId;
    /**
     * Selects the parser in onError: 0 takes the AC-3/E-AC-3 path, any other value the AC-4 path.
     */
    public int variant;

    /**
     * The single-argument form gives variant 0, program id 0 and a null language.
     */
    public AudioFrameReader(String description) {
        this(0, 0, null, description);
    }

    /**
     * Only variant 1 gets the 16-byte header buffer; every other value, 0 included, falls to the
     * default case with 128 bytes. The trackId argument is stored in language, which later fills
     * the format's codecs field.
     */
    public AudioFrameReader(int programId, int variant, String trackId, String description) {
        this.variant = variant;
        switch (variant) {
            default:
                this.bitArray = new BitBuffer(new byte[128], 128);
                this.buffer = new ByteReader(this.bitArray.buffer);
                this.state = 0;
                // Both cases start with timeUs unset, so a timestamp must arrive through
                // onProgress before the first frame completes.
                this.timeUs = -9223372036854775807L;
                this.language = trackId;
                this.programId = programId;
                this.description = description;
                break;
            case 1:
                this.bitArray = new BitBuffer(new byte[16], 16);
                this.buffer = new ByteReader(this.bitArray.buffer);
                this.state = 0;
                this.bytesWritten = 0;
                this.syncFound = false;
                this.timeUs = -9223372036854775807L;
                this.language = trackId;
                this.programId = programId;
                this.description = description;
                break;
        }
    }

    // Resets the reader state.
    @Override
    public void close() {
        // Both branches clear the same fields; format and trackOutput survive, so a format is sent
        // again only if the next header differs from the last one.
        int local = variant;
        if (local == 0) {
            this.state = 0;
            this.bytesWritten = 0;
            this.syncFound = false;
            this.timeUs = -9223372036854775807L;
        } else {
            this.state = 0;
            this.bytesWritten = 0;
            this.syncFound = false;
            this.timeUs = -9223372036854775807L;
        }
    }

    @Override
    public void onError(ByteReader input) {
        int variantLocal = this.variant;
        int programIdLocal = this.programId;
        String trackIdLocal = this.trackId;
        String descriptionLocal = this.description;
        BitBuffer bitArrayLocal = this.bitArray;
        ByteReader byteReaderLocal = this.buffer;

        if (variantLocal == 0) {
            // getClass on a null trackOutput throws NullPointerException, so onReady must be
            // called before any bytes arrive.
            trackOutput.getClass();
            // Each pass handles one state and may consume only part of the input; the loop ends
            // only when input is empty, leaving the state for the next call.
            while (input.bytesLeft() > 0) {
                int state = this.state;
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) continue;
                        // State 2: copy at most the bytes still missing from the frame. Example:
                        // sampleSize 1536 with bytesWritten 128 after the header leaves 1408; if
                        // only 1000 arrive, 1000 are copied and the rest wait for the next call.
                        int limit = Math.min(input.bytesLeft(), this.sampleSize - this.bytesWritten);
                        trackOutput.sampleData(limit, input);
                        this.bytesWritten += limit;
                        // Once the frame is complete, its metadata is written with the frame
                        // timestamp, flags 1, the whole size and offset 0, then timeUs moves on so
                        // consecutive frames get increasing timestamps without further onProgress
                        // calls.
                        if (this.bytesWritten == this.sampleSize) {
                            AppUtils.checkStateNoArgs(this.timeUs != -9223372036854775807L);
                            trackOutput.sampleMetadata(this.timeUs, 1, this.sampleSize, 0, null);
                            this.timeUs += this.sampleDurationUs;
                            this.state = 0;
                        }
                        continue;
                    }
                    // State 1: fill the 128-byte header, resuming at bytesWritten because the two
                    // sync bytes, or a partial header from an earlier call, are already stored.
                    byte[] data = byteReaderLocal.data;
                    int len = Math.min(input.bytesLeft(), 128 - this.bytesWritten);
                    input.readBytes(data, this.bytesWritten, len);
                    this.bytesWritten += len;
                    if (this.bytesWritten == 128) {
                        bitArrayLocal.setBitPosition(0);
                        int[] channels = FutureUtils.channelCounts;
                        int[] rates = FutureUtils.sampleRates;
                        // Peek ahead: skip 40 bits, read a 5-bit field and restore the position; a
                        // value above 10 selects the E-AC-3 layout, otherwise the AC-3 layout.
                        int mark = bitArrayLocal.getBitPosition();
                        bitArrayLocal.skipBits(40);
                        boolean eac3 = bitArrayLocal.readBits(5) > 10;
                        bitArrayLocal.setBitPosition(mark);
                        int hdrSize;
                        String codecMime;
                        int sr = -1;
                        int chCount;
                        int frameSize;
                        int bitrate;
                        if (eac3) {
                            // E-AC-3: after the 16 sync bits a 2-bit value maps to idx 0, 1 or 2,
                            // with 3 becoming -1; idx later decides which optional fields are
                            // present.
                            bitArrayLocal.skipBits(16);
                            int idx;
                            int s = bitArrayLocal.readBits(2);
                            switch (s) {
                                case 0: idx = 0; break;
                                case 1: idx = 1; break;
                                case 2: idx = 2; break;
                                default: idx = -1;
                            }
                            bitArrayLocal.skipBits(3);
                            // Frame size in bytes is twice the 11-bit field plus one: a field of
                            // 767 gives (767 + 1) * 2 = 1536.
                            frameSize = (bitArrayLocal.readBits(11) + 1) * 2;
                            int sr0 = bitArrayLocal.readBits(2);
                            int numBlocksFactor = 3;
                            int blocks = 6;
                            // A 2-bit code of 3 takes the rate from reducedSampleRates with 6
                            // blocks; otherwise the next 2 bits choose the block count from
                            // blocksPerFrame and the code itself indexes sampleRates.
                            if (sr0 == 3) {
                                sr = FutureUtils.reducedSampleRates[bitArrayLocal.readBits(2)];
                                numBlocksFactor = 3;
                                blocks = 6;
                            } else {
                                int code2 = bitArrayLocal.readBits(2);
                                numBlocksFactor = code2;
                                blocks = FutureUtils.blocksPerFrame[code2];
                                sr = rates[sr0];
                            }
                            // hdrSize counts audio samples, 256 per block, since it is later
                            // divided by the sample rate to give a duration: 6 blocks give 1536
                            // samples.
                            hdrSize = blocks * 256;
                            // Bitrate in bits per second: 1536 bytes at 48000 Hz with 6 blocks
                            // gives 1536 * 48000 / 192 = 384000.
                            bitrate = frameSize * sr / (blocks * 32);
                            int acmod = bitArrayLocal.readBits(3);
                            boolean lfe = bitArrayLocal.readBoolean();
                            // Channel count is the table entry for acmod plus one when the lfe
                            // flag is set.
                            chCount = channels[acmod] + (lfe ? 1 : 0);
                            // From here the parse only skips optional fields; each readBoolean
                            // decides whether its field is present, so the reads must stay in
                            // exactly this order for the final flags to land on the right bits.
                            bitArrayLocal.skipBits(10);
                            if (bitArrayLocal.readBoolean()) {
                                bitArrayLocal.skipBits(8);
                            }
                            if (acmod == 0) {
                                bitArrayLocal.skipBits(5);
                                if (bitArrayLocal.readBoolean()) {
                                    bitArrayLocal.skipBits(8);
                                }
                            }
                            if (idx == 1 && bitArrayLocal.readBoolean()) {
                                bitArrayLocal.skipBits(16);
                            }
                            if (bitArrayLocal.readBoolean()) {
                                if (acmod > 2) bitArrayLocal.skipBits(2);
                                if ((acmod & 1) != 0 && acmod > 2) bitArrayLocal.skipBits(6);
                                if ((acmod & 4) != 0) bitArrayLocal.skipBits(6);
                                if (lfe && bitArrayLocal.readBoolean()) bitArrayLocal.skipBits(5);
                                if (idx == 0) {
                                    if (bitArrayLocal.readBoolean()) bitArrayLocal.skipBits(6);
                                    if (acmod == 0 && bitArrayLocal.readBoolean()) bitArrayLocal.skipBits(6);
                                    if (bitArrayLocal.readBoolean()) bitArrayLocal.skipBits(6);
                                    int mixFmt = bitArrayLocal.readBits(2);
                                    if (mixFmt == 1) bitArrayLocal.skipBits(5);
                                    else if (mixFmt == 2) bitArrayLocal.skipBits(12);
                                    else if (mixFmt == 3) {
                                        int infoLen = bitArrayLocal.readBits(5);
                                        if (bitArrayLocal.readBoolean()) {
                                            bitArrayLocal.skipBits(5);
                                            if (bitArrayLocal.readBoolean()) bitArrayLocal.skipBits(4);
                                            if (bitArrayLocal.readBoolean()) bitArrayLocal.skipBits(4);
                                            if (bitArrayLocal.readBoolean()) bitArrayLocal.skipBits(4);
                                            if (bitArrayLocal.readBoolean()) bitArrayLocal.skipBits(4);
                                            if (bitArrayLocal.readBoolean()) bitArrayLocal.skipBits(4);
                                            if (bitArrayLocal.readBoolean()) bitArrayLocal.skipBits(4);
                                            if (bitArrayLocal.readBoolean()) bitArrayLocal.skipBits(4);
                                            if (bitArrayLocal.readBoolean()) {
                                                if (bitArrayLocal.readBoolean()) bitArrayLocal.skipBits(4);
                                                if (bitArrayLocal.readBoolean()) bitArrayLocal.skipBits(4);
                                            }
                                        }
                                        if (bitArrayLocal.readBoolean()) {
                                            bitArrayLocal.skipBits(5);
                                            if (bitArrayLocal.readBoolean()) {
                                                bitArrayLocal.skipBits(7);
                                                if (bitArrayLocal.readBoolean()) bitArrayLocal.skipBits(8);
                                            }
                                        }
                                        // Skips infoLen + 2 whole bytes, for example 4 bytes when
                                        // infoLen is 2, then moves to the next byte boundary.
                                        bitArrayLocal.skipBits((infoLen + 2) * 8);
                                        bitArrayLocal.alignToByte();
                                    }
                                    if (acmod < 2) {
                                        if (bitArrayLocal.readBoolean()) bitArrayLocal.skipBits(14);
                                        if (acmod == 0 && bitArrayLocal.readBoolean()) bitArrayLocal.skipBits(14);
                                    }
                                    if (bitArrayLocal.readBoolean()) {
                                        if (numBlocksFactor == 0) {
                                            bitArrayLocal.skipBits(5);
                                        } else {
                                            // With a block code other than 0, each of the frame's
                                            // blocks carries its own optional 5-bit field.
                                            for (int block = 0; block < blocks; ++block) {
                                                if (bitArrayLocal.readBoolean()) bitArrayLocal.skipBits(5);
                                            }
                                        }
                                    }
                                }
                            }
                            if (bitArrayLocal.readBoolean()) {
                                bitArrayLocal.skipBits(5);
                                if (acmod == 2) bitArrayLocal.skipBits(4);
                                if (acmod >= 6) bitArrayLocal.skipBits(2);
                                if (bitArrayLocal.readBoolean()) bitArrayLocal.skipBits(8);
                                if (acmod == 0 && bitArrayLocal.readBoolean()) bitArrayLocal.skipBits(8);
                                if (sr0 < 3) bitArrayLocal.skipBit();
                            }
                            if (idx == 0 && numBlocksFactor != 3) bitArrayLocal.skipBit();
                            if (idx == 2 && (numBlocksFactor == 3 || bitArrayLocal.readBoolean())) bitArrayLocal.skipBits(6);
                            // The && chain short-circuits: the 6-bit and 8-bit values are read
                            // only when the flag is set, and "audio/eac3-joc" is chosen only when
                            // both equal 1.
                            codecMime = bitArrayLocal.readBoolean() && bitArrayLocal.readBits(6) == 1 && bitArrayLocal.readBits(8) == 1 ? "audio/eac3-joc" : "audio/eac3";
                        } else {
                            // AC-3: skip 32 bits to the 2-bit rate code; a code of 3 leaves
                            // codecMime null and sr at -1.
                            bitArrayLocal.skipBits(32);
                            int fscod = bitArrayLocal.readBits(2);
                            codecMime = fscod == 3 ? null : "audio/ac3";
                            int frm = bitArrayLocal.readBits(6);
                            // The 6-bit code is halved to index bitrates, whose entry is
                            // multiplied by 1000; syncFrameSize turns the rate code and this code
                            // into the frame length in bytes.
                            bitrate = FutureUtils.bitrates[frm / 2] * 1000;
                            frameSize = FutureUtils.syncFrameSize(fscod, frm);
                            bitArrayLocal.skipBits(8);
                            int acm = bitArrayLocal.readBits(3);
                            // Up to three 2-bit fields follow depending on acm and must be skipped
                            // to reach the lfe flag.
                            if ((acm & 1) != 0 && acm != 1) bitArrayLocal.skipBits(2);
                            if ((acm & 4) != 0) bitArrayLocal.skipBits(2);
                            if (acm == 2) bitArrayLocal.skipBits(2);
                            if (fscod < 3) {
                                sr = rates[fscod];
                            }
                            boolean lfe = bitArrayLocal.readBoolean();
                            chCount = channels[acm] + (lfe ? 1 : 0);
                            // AC-3 frames are counted as a fixed 1536 samples for the duration
                            // calculation.
                            hdrSize = 1536;
                        }
                        Clock2 fmt = format;
                        // A new format is built and sent only on the first header or when channel
                        // count, sample rate or MIME type differ from the stored one; otherwise
                        // the stored format is reused without another setFormat call.
                        if (fmt == null || chCount != fmt.channels || sr != fmt.sampleRate || !Objects.equals(codecMime, fmt.sampleMimeType)) {
                            Format builder = new Format();
                            builder.formatId = trackIdLocal;
                            builder.containerMimeType = MimeTypes.normalizeMimeType(descriptionLocal);
                            builder.codecProfile = MimeTypes.normalizeMimeType(codecMime);
                            builder.colorSpace = chCount;
                            builder.sampleOffset = sr;
                            builder.codecs = language;
                            builder.roleFlags = programIdLocal;
                            builder.height = bitrate;
                            // width also receives the bitrate only for plain "audio/ac3"; height
                            // receives it for every codec on this path.
                            if ("audio/ac3".equals(codecMime)) {
                                builder.width = bitrate;
                            }
                            fmt = new Clock2(builder);
                            this.format = fmt;
                            trackOutput.setFormat(fmt);
                        }
                        sampleSize = frameSize;
                        // Duration uses the stored format's rate, e.g. 1000000 * 1536 / 48000 =
                        // 32000 µs.
                        sampleDurationUs = 1000000L * hdrSize / this.format.sampleRate;
                        // The collected header is emitted as the first 128 bytes of the frame,
                        // since sampleSize covers the whole frame and bytesWritten already counts
                        // these bytes.
                        byteReaderLocal.setPosition(0);
                        trackOutput.sampleData(128, byteReaderLocal);
                        this.state = 2;
                    }
                    continue;
                }
                // Look for the 0x0B77 sync word.
                while (input.bytesLeft() > 0) {
                    // A byte of 11 arms syncFound; only a following 119 completes the pattern.
                    if (!syncFound) {
                        syncFound = input.readUnsignedByte() == 11;
                        continue;
                    }
                    int b = input.readUnsignedByte();
                    if (b == 119) {
                        syncFound = false;
                        this.state = 1;
                        // The sync bytes were consumed from input, so they are written into the
                        // header buffer by hand and bytesWritten starts at 2.
                        byteReaderLocal.data[0] = 11;
                        byteReaderLocal.data[1] = 119;
                        bytesWritten = 2;
                        break;
                    }
                    // A failed second byte that is itself 11 stays armed: 11, 11, 119 still syncs
                    // on the last two bytes.
                    syncFound = b == 11;
                }
            }
        } else {
            // Alternate AC4 branch (variant != 0)
            trackOutput.getClass();
            while (input.bytesLeft() > 0) {
                int state = this.state;
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) continue;
                        // Same payload copy as the AC-3 path; sampleSize here comes from the AC-4
                        // header's frameSize.
                        int limit = Math.min(input.bytesLeft(), this.sampleSize - this.bytesWritten);
                        trackOutput.sampleData(limit, input);
                        this.bytesWritten += limit;
                        if (this.bytesWritten == this.sampleSize) {
                            AppUtils.checkStateNoArgs(this.timeUs != -9223372036854775807L);
                            trackOutput.sampleMetadata(this.timeUs, 1, this.sampleSize, 0, null);
                            this.timeUs += this.sampleDurationUs;
                            this.state = 0;
                        }
                        continue;
                    }
                    byte[] data = byteReaderLocal.data;
                    // The AC-4 header is only 16 bytes, counting the two sync bytes already
                    // stored.
                    int len = Math.min(input.bytesLeft(), 16 - this.bytesWritten);
                    input.readBytes(data, this.bytesWritten, len);
                    this.bytesWritten += len;
                    if (this.bytesWritten == 16) {
                        bitArrayLocal.setBitPosition(0);
                        // parseAc4Header supplies sampleRate, frameSize and sampleCount; the
                        // channel count is fixed at 2 for every AC-4 format built here.
                        Ac4Header header = JobFactory.parseAc4Header(bitArrayLocal);
                        int header2 = header.sampleRate;
                        Clock2 fmt2 = this.format;
                        if (fmt2 == null || 2 != fmt2.channels || header2 != fmt2.sampleRate || !"audio/ac4".equals(fmt2.sampleMimeType)) {
                            Format builder2 = new Format();
                            builder2.formatId = trackIdLocal;
                            builder2.containerMimeType = MimeTypes.normalizeMimeType(descriptionLocal);
                            builder2.codecProfile = MimeTypes.normalizeMimeType("audio/ac4");
                            builder2.colorSpace = 2;
                            builder2.sampleOffset = header2;
                            builder2.codecs = language;
                            builder2.roleFlags = programIdLocal;
                            fmt2 = new Clock2(builder2);
                            this.format = fmt2;
                            trackOutput.setFormat(fmt2);
                        }
                        this.sampleSize = header.frameSize;
                        // Duration from the header's sample count, e.g. 1920 samples at 48000 Hz
                        // give 40000 µs.
                        this.sampleDurationUs = 1000000L * header.sampleCount / this.format.sampleRate;
                        byteReaderLocal.setPosition(0);
                        trackOutput.sampleData(16, byteReaderLocal);
                        this.state = 2;
                    }
                    continue;
                }
                // Look for the 0xAC40 / 0xAC41 sync word.
                while (input.bytesLeft() > 0) {
                    if (!syncFound) {
                        syncFound = input.readUnsignedByte() == 172;
                        continue;
                    }
                    int b = input.readUnsignedByte();
                    // syncFound is updated before the check, so after 64 or 65 it is false and the
                    // next search starts fresh, while 172, 172, 64 still syncs.
                    syncFound = b == 172;
                    if (b == 64 || b == 65) {
                        int v = b;
                        this.state = 1;
                        // -84 is 172 as a signed byte; the second byte records which of the two
                        // accepted values was seen.
                        byteReaderLocal.data[0] = -84;
                        byteReaderLocal.data[1] = (byte) (v == 65 ? 65 : 64);
                        bytesWritten = 2;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onProgress(int flags, long timeUs) {
        int variant = this.variant;
        if (variant == 0) {
            // Both branches store the timestamp for the next frame to complete; later frames
            // advance from it by sampleDurationUs.
            this.timeUs = timeUs;
        } else {
            this.timeUs = timeUs;
        }
    }

    @Override
    public void onReady(ExtractorOutput output, TrackIdGenerator idGenerator) {
        int variant = this.variant;
        if (variant == 0) {
            // A new id is generated before formatId and trackId are read, with checkInitialized
            // before each read; the resulting trackOutput is what onError writes to.
            idGenerator.generateNewId();
            idGenerator.checkInitialized();
            this.trackId = idGenerator.formatId;
            idGenerator.checkInitialized();
            this.trackOutput = output.track(idGenerator.trackId, 1);
        } else {
            idGenerator.generateNewId();
            idGenerator.checkInitialized();
            this.trackId = idGenerator.formatId;
            idGenerator.checkInitialized();
            this.trackOutput = output.track(idGenerator.trackId, 1);
        }
    }
}
