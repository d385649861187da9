package unnamed;

import java.util.Collections;

/**
 * Splits an ADTS byte stream into AAC samples, one per ADTS frame, and (with exposeId3) passes
 * ID3 tags found between frames to a metadata track. state 0 looks for the next ADTS sync word
 * (0xFFF, layer 0) or "ID3", state 1 collects the rest of an ID3 header, state 2 the rest of an
 * ADTS header, and state 3 copies a sample body. Each AAC frame lasts 1024 samples.
 */
public final class AdtsReader {
    /** The ADTS header after the two sync bytes, without its CRC. */
    private static final int HEADER_SIZE = 5;
    private static final int CRC_SIZE = 2;
    private static final int ID3_HEADER_SIZE = 10;
    private static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000,
            12000, 11025, 8000, 7350};
    private static final long TIME_UNSET = -9223372036854775807L;

    public final int roleFlags;
    public final String language;
    public final String containerMimeType;
    public final boolean exposeId3;
    /** The time of the first sample after a reset, set by the extractor. */
    public long firstSampleTimestamp;

    private final BitBuffer adtsScratch = new BitBuffer(new byte[HEADER_SIZE + CRC_SIZE], HEADER_SIZE + CRC_SIZE);
    private final ByteReader id3HeaderBuffer = new ByteReader(new byte[ID3_HEADER_SIZE]);
    private String formatId;
    private TrackOutput output;
    private TrackOutput id3Output;
    private TrackOutput currentOutput;
    private int state;
    private int bytesRead;
    /** 0xFF when the last byte seen was 0xFF; the count of "ID3" bytes matched otherwise. */
    private int matchState;
    private boolean hasCrc;
    private boolean hasOutputFormat;
    private long sampleDurationUs;
    private long currentSampleDurationUs;
    private int sampleSize;
    private long timeUs = TIME_UNSET;

    public AdtsReader(int roleFlags, String language, String containerMimeType, boolean exposeId3) {
        this.roleFlags = roleFlags;
        this.language = language;
        this.containerMimeType = containerMimeType;
        this.exposeId3 = exposeId3;
        this.firstSampleTimestamp = TIME_UNSET;
    }

    /** Back to looking for a frame; the next sample takes firstSampleTimestamp as its time. */
    public final void reset() {
        this.state = 0;
        this.bytesRead = 0;
        this.matchState = 0;
        this.timeUs = TIME_UNSET;
    }

    /** Track 1 of idGenerator is the audio, the next one the ID3 tags (a discarding output without exposeId3). */
    public final void createTracks(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
        idGenerator.generateNewId();
        idGenerator.checkInitialized();
        this.formatId = idGenerator.formatId;
        this.output = extractorOutput.track(idGenerator.trackId, 1);
        this.currentOutput = this.output;
        if (this.exposeId3) {
            idGenerator.generateNewId();
            idGenerator.checkInitialized();
            this.id3Output = extractorOutput.track(idGenerator.trackId, 5);
            Format id3Format = new Format();
            id3Format.formatId = idGenerator.formatId;
            id3Format.containerMimeType = this.containerMimeType;
            id3Format.sampleMimeType = "application/id3";
            FormatUtils.setFormat(id3Format, this.id3Output);
        } else {
            this.id3Output = new ByteStreamReader();
        }
    }

    /** Reads all of data. */
    public final void consume(ByteReader data) {
        if (this.timeUs == TIME_UNSET) {
            this.timeUs = this.firstSampleTimestamp;
        }
        while (data.bytesLeft() > 0) {
            switch (this.state) {
                case 0:
                    findNextSample(data);
                    break;
                case 1:
                    if (continueRead(data, this.id3HeaderBuffer.data, ID3_HEADER_SIZE)) {
                        parseId3Header();
                    }
                    break;
                case 2:
                    if (continueRead(data, this.adtsScratch.buffer, this.hasCrc ? HEADER_SIZE + CRC_SIZE : HEADER_SIZE)) {
                        parseAdtsHeader();
                    }
                    break;
                default:
                    readSample(data);
                    break;
            }
        }
    }

    /** Copies into target until it holds targetLength bytes; true once it does. */
    private boolean continueRead(ByteReader source, byte[] target, int targetLength) {
        int length = Math.min(source.bytesLeft(), targetLength - this.bytesRead);
        source.readBytes(target, this.bytesRead, length);
        this.bytesRead += length;
        return this.bytesRead == targetLength;
    }

    private void findNextSample(ByteReader data) {
        byte[] bytes = data.data;
        int position = data.position;
        int end = data.limit;
        while (position < end) {
            int value = bytes[position++] & 0xFF;
            if (this.matchState == 0xFF && (value & 0xF6) == 0xF0) {
                // The sync word, layer 0; the last bit clear means a CRC follows the header.
                this.hasCrc = (value & 0x1) == 0;
                this.state = 2;
                this.bytesRead = 0;
                this.matchState = 0;
                data.setPosition(position);
                return;
            }
            if (this.matchState == 0 && value == 'I' || this.matchState == 1 && value == 'D') {
                this.matchState++;
            } else if (this.matchState == 2 && value == '3') {
                this.id3HeaderBuffer.data[0] = 'I';
                this.id3HeaderBuffer.data[1] = 'D';
                this.id3HeaderBuffer.data[2] = '3';
                this.state = 1;
                this.bytesRead = 3;
                this.matchState = 0;
                data.setPosition(position);
                return;
            } else {
                this.matchState = value == 0xFF ? 0xFF : value == 'I' ? 1 : 0;
            }
        }
        data.setPosition(position);
    }

    /** The tag goes to the ID3 output whole, as one sample: its header, then its body. */
    private void parseId3Header() {
        this.id3Output.sampleData(ID3_HEADER_SIZE, new ByteReader(this.id3HeaderBuffer.data, ID3_HEADER_SIZE));
        this.id3HeaderBuffer.setPosition(6);
        startSample(this.id3Output, 0L, ID3_HEADER_SIZE, this.id3HeaderBuffer.readSynchsafeInt() + ID3_HEADER_SIZE);
    }

    private void parseAdtsHeader() {
        BitBuffer scratch = this.adtsScratch;
        scratch.setBitPosition(0);
        if (!this.hasOutputFormat) {
            // The profile (object type - 1), the sample rate index, a private bit and the channels.
            int audioObjectType = scratch.readBits(2) + 1;
            int sampleRateIndex = scratch.readBits(4);
            scratch.skipBits(1);
            int channelConfig = scratch.readBits(3);
            int sampleRate = sampleRateIndex < SAMPLE_RATES.length ? SAMPLE_RATES[sampleRateIndex] : 44100;
            // The AudioSpecificConfig a decoder is configured with: object type, rate index, channels.
            byte[] audioSpecificConfig = {
                    (byte) ((audioObjectType << 3) | (sampleRateIndex >> 1)),
                    (byte) (((sampleRateIndex & 0x1) << 7) | (channelConfig << 3))};
            Format format = new Format();
            format.formatId = this.formatId;
            format.containerMimeType = this.containerMimeType;
            format.sampleMimeType = "audio/mp4a-latm";
            format.codecs = "mp4a.40." + audioObjectType;
            format.channels = channelConfig;
            format.sampleRate = sampleRate;
            format.initializationData = Collections.singletonList(audioSpecificConfig);
            format.language = this.language;
            format.roleFlags = this.roleFlags;
            FormatUtils.setFormat(format, this.output);
            this.sampleDurationUs = 1024L * 1000000L / sampleRate;
            this.hasOutputFormat = true;
        } else {
            scratch.skipBits(10);
        }
        scratch.skipBits(4);
        // The frame length counts the whole header: the two sync bytes, the rest and the CRC.
        int size = scratch.readBits(13) - 2 - HEADER_SIZE;
        if (this.hasCrc) {
            size -= CRC_SIZE;
        }
        startSample(this.output, this.sampleDurationUs, 0, size);
    }

    private void startSample(TrackOutput sampleOutput, long durationUs, int alreadyRead, int size) {
        this.state = 3;
        this.currentOutput = sampleOutput;
        this.currentSampleDurationUs = durationUs;
        this.bytesRead = alreadyRead;
        this.sampleSize = size;
    }

    private void readSample(ByteReader data) {
        int length = Math.min(data.bytesLeft(), this.sampleSize - this.bytesRead);
        this.currentOutput.sampleData(length, data);
        this.bytesRead += length;
        if (this.bytesRead >= this.sampleSize) {
            // Every AAC frame and ID3 tag is a sync sample (flag 1).
            this.currentOutput.sampleMetadata(this.timeUs, 1, this.sampleSize, 0, null);
            this.timeUs += this.currentSampleDurationUs;
            this.state = 0;
            this.bytesRead = 0;
            this.matchState = 0;
        }
    }
}
