package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * A Vorbis comment header (Opus tags use it too): the vendor string, the "KEY=value" comments
 * and the header's length in bytes. Lengths in it are 32-bit little-endian.
 */
public final class CommentHeaderReader {
    public final String vendor;
    public final String[] comments;
    public final int length;

    public CommentHeaderReader(String vendor, String[] comments, int length) {
        this.vendor = vendor;
        this.comments = comments;
        this.length = length;
    }

    /**
     * Reads a comment header from the packet's position. With hasMetadataHeader the header starts
     * with type byte 3 and "vorbis"; with hasFramingBit it ends with a byte whose low bit is set.
     */
    public static CommentHeaderReader readCommentHeader(ByteReader packet, boolean hasMetadataHeader, boolean hasFramingBit) throws ParserException {
        int length = 0;
        if (hasMetadataHeader) {
            if (packet.readUnsignedByte() != 3 || !"vorbis".equals(packet.readString(6, StandardCharsets.US_ASCII))) {
                throw ParserException.createMalformed("expected a Vorbis comment header", null);
            }
            length += 7;
        }
        int vendorLength = readLittleEndianInt(packet);
        String vendor = packet.readString(vendorLength, StandardCharsets.UTF_8);
        length += 4 + vendorLength;
        int count = readLittleEndianInt(packet);
        length += 4;
        String[] comments = new String[count];
        for (int i = 0; i < count; i++) {
            int commentLength = readLittleEndianInt(packet);
            comments[i] = packet.readString(commentLength, StandardCharsets.UTF_8);
            length += 4 + commentLength;
        }
        if (hasFramingBit) {
            if ((packet.readUnsignedByte() & 1) == 0) {
                throw ParserException.createMalformed("framing bit expected to be set", null);
            }
            length++;
        }
        return new CommentHeaderReader(vendor, comments, length);
    }

    private static int readLittleEndianInt(ByteReader packet) {
        return packet.readUnsignedByte() | packet.readUnsignedByte() << 8 | packet.readUnsignedByte() << 16
                | packet.readUnsignedByte() << 24;
    }
}
