/*
 * Reads the setup packets of an Ogg stream with Opus audio and works out packet lengths.
 * readHeaders recognizes a packet by its eight-byte prefix. An OPUS_HEAD packet builds the Format
 * once, with the channel count from byte 9, a fixed 48000 sampleOffset and initialization data. An
 * OPUS_TAGS packet merges its comment metadata into that Format the first time it is seen after a
 * seek reset. Any other packet ends header reading by returning false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class OpusPayloadReader extends PayloadReader {
    public static final byte[] OPUS_HEAD = {79, 112, 117, 115, 72, 101, 97, 100};
    public static final byte[] OPUS_TAGS = {79, 112, 117, 115, 84, 97, 103, 115};
    public boolean headerParsed;

    /**
     * Returns false when fewer bytes remain than the prefix length. Otherwise it reads the prefix
     * and restores the position, so the packet is left unread.
     */
    public static boolean matchesPrefix(ByteReader packet, byte[] prefix) {
        if (packet.bytesLeft() < prefix.length) {
            return false;
        }
        int origPos = packet.position;
        byte[] buf = new byte[prefix.length];
        packet.readBytes(buf, 0, prefix.length);
        packet.setPosition(origPos);
        return Arrays.equals(buf, prefix);
    }

    @Override
    public final long getDurationUs(ByteReader packet) {
        byte[] data = packet.data;
        byte firstByte = data[0];
        // A one-byte packet uses 0 as its second byte.
        byte secondByte = data.length > 1 ? data[1] : (byte) 0;
        long totalValue = CoroutineIntrinsics.packetDurationUs(firstByte, secondByte);
        return (this.sampleRate * totalValue) / 1000000L;
    }

    @Override
    public final boolean readHeaders(ByteReader packet, long position, TaggedHolder setupData) throws ParserException {
        if (matchesPrefix(packet, OPUS_HEAD)) {
            byte[] headerData = Arrays.copyOf(packet.data, packet.limit);
            int channelCount = headerData[9] & 255;
            ArrayList initData = CoroutineIntrinsics.buildInitializationData(headerData);
            // The Format is built only while the state is still null; a repeated OPUS_HEAD packet
            // falls through and returns true.
            if (((Clock2) setupData.state) == null) {
                Format format = new Format();
                format.containerMimeType = MimeTypes.normalize("audio/ogg");
                format.codecProfile = MimeTypes.normalize("audio/opus");
                format.colorSpace = channelCount;
                format.sampleOffset = 48000;
                format.initializationData = initData;
                setupData.state = new Clock2(format);
                return true;
            }
        } else if (!matchesPrefix(packet, OPUS_TAGS)) {
            Clock2 format2 = (Clock2) setupData.state;
            // A non-header packet requires the state to be set already; otherwise this throws a
            // NullPointerException.
            format2.getClass();
            return false;
        } else {
            Clock2 format3 = (Clock2) setupData.state;
            format3.getClass();
            if (!this.headerParsed) {
                this.headerParsed = true;
                // Skips the eight-byte prefix before the comment header is read.
                packet.skipBytes(8);
                MetadataGroup entries = CommentMetadataParser.parse(AbstractImmutableList.copyOf((String[]) CommentHeaderReader.readCommentHeader(packet, false, false).comments));
                if (entries != null) {
                    Format format4 = ((Clock2) setupData.state).buildUpon();
                    format4.metadata = entries.mergeWith(((Clock2) setupData.state).metadata);
                    setupData.state = new Clock2(format4);
                    return true;
                }
            }
        }
        return true;
    }

    @Override
    public final void reset(boolean seek) {
        super.reset(seek);
        if (seek) {
            this.headerParsed = false;
        }
    }
}
