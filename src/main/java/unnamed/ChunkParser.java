/*
 * Parses a binary container into a list of mesh sections, returning null if any header, length,
 * count or index is out of range. The header must start with a zero byte, then seven skipped bytes
 * and a four-byte tag. One tag inflates the payload into a fresh ByteReader; the other reads the
 * payload in place. The code then walks length-prefixed chunks and hands each "mesh" chunk to
 * parseSection. parseSection decodes a float key table, bit-packed rows of five floats, and
 * per-section index lists that expand into positions and texture coordinates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.zip.Inflater;

public abstract class ChunkParser {
    public static final int NONE = 0;
    public static final double LOG_2 = Math.log(2.0);

    public static ArrayList parseChunks(ByteReader reader) {
        ByteReader chunkReader = reader;
        // A non-zero first byte means the input is not this format, so the method falls through to
        // null.
        if (reader.readUnsignedByte() == 0) {
            reader.skipBytes(7);
            int type = reader.readInt();
            // "dfl8": the chunks are deflate-compressed
            if (type == 0x64666C38) {
                chunkReader = new ByteReader();
                // The true flag makes the Inflater expect raw deflate data with no zlib header,
                // and end() is called on the exception, failure and success paths so its native
                // memory is always freed.
                Inflater inflater = new Inflater(true);
                boolean inflated;
                try {
                    inflated = Bundler.inflate(reader, chunkReader, inflater);
                } catch (Throwable e) {
                    inflater.end();
                    throw e;
                }
                if (!inflated) {
                    inflater.end();
                    return null;
                }
                inflater.end();
            // "raw ": the chunks are stored uncompressed
            } else if (type != 0x72617720) {
                return null;
            }
            ArrayList result = new ArrayList<>();
            // Each chunk's length is counted from the start of its own length field, e.g. a chunk
            // at position 8 with length 20 ends at 28; a zero, negative or overlong length returns
            // null, which also guarantees the loop advances.
            int position = chunkReader.position;
            int limit = chunkReader.limit;
            int chunkEnd;
            for (; position < limit; position = chunkEnd) {
                chunkEnd = chunkReader.readInt() + position;
                if (chunkEnd <= position || chunkEnd > limit) {
                    return null;
                }
                // "mesh" chunk
                if (chunkReader.readInt() == 0x6D657368) {
                    Bounds section = parseSection(chunkReader);
                    if (section == null) {
                        return null;
                    }
                    result.add(section);
                }
                // Jumping to chunkEnd skips chunks with other tags and any bytes a mesh chunk did
                // not consume.
                chunkReader.setPosition(chunkEnd);
            }
            return result;
        }
        return null;
    }

    /**
     * Returns null on any count outside its bound or any decoded index outside its table, so
     * callers never see a partially filled section.
     */
    private static Bounds parseSection(ByteReader reader) {
        int keyCount = reader.readInt();
        if (keyCount <= 0 || keyCount > 10000) {
            return null;
        }
        float[] keys = new float[keyCount];
        for (int i = 0; i < keyCount; i++) {
            keys[i] = Float.intBitsToFloat(reader.readInt());
        }
        int valCount = reader.readInt();
        if (valCount <= 0 || valCount > 32000) {
            return null;
        }
        // The width is ceil(log2(2 * keyCount)), room for a zigzag delta spanning the whole table,
        // e.g. 100 keys gives log2(200) ≈ 7.64, so 8 bits, and 1 key gives exactly 1 bit.
        int bits = (int) Math.ceil(Math.log(keyCount * 2.0) / LOG_2);
        // From here on, bits are read from the same byte array starting at the reader's current
        // byte; the caller later jumps to the chunk end, so the reader's own position does not
        // need to follow these reads.
        BitBuffer sink = new BitBuffer(reader.data, reader.data.length);
        sink.setBitPosition(reader.position * 8);
        float[] values = new float[valCount * 5];
        // Each of the five columns keeps its own previous key index, starting at 0, so deltas are
        // per column rather than per row.
        int[] path = new int[5];
        int valueIndex = 0;
        for (int i = 0; i < valCount; i++) {
            for (int j = 0; j < 5; j++) {
                int delta = sink.readBits(bits);
                // Zigzag-encoded delta from the previous index of this column
                int dest = (delta >> 1 ^ -(delta & 1)) + path[j];
                // For example, delta 3 decodes to -2, so a column whose previous index was 7 picks
                // key 5.
                if (dest >= keyCount || dest < 0) {
                    return null;
                }
                values[valueIndex] = keys[dest];
                path[j] = dest;
                valueIndex++;
            }
        }
        // Align to the next byte boundary
        sink.setBitPosition(sink.getBitPosition() + 7 & ~7);
        // The section header is read as whole 32-bit and 8-bit fields on the byte-aligned stream.
        int sectionCount = sink.readBits(32);
        if (sectionCount <= 0) {
            return null;
        }
        ColorInfo[] sections = new ColorInfo[sectionCount];
        for (int i = 0; i < sectionCount; i++) {
            int textureId = sink.readBits(8);
            int drawMode = sink.readBits(8);
            int indexCount = sink.readBits(32);
            if (indexCount <= 0 || indexCount > 128000) {
                return null;
            }
            // This uses the same ceil(log2(2n)) rule, sized by the value-row count because these
            // indices select rows, not keys.
            int indexBits = (int) Math.ceil(Math.log(valCount * 2.0) / LOG_2);
            float[] positions = new float[indexCount * 3];
            float[] textureCoords = new float[indexCount * 2];
            int index = 0;
            for (int j = 0; j < indexCount; j++) {
                int delta = sink.readBits(indexBits);
                // The running index restarts at 0 for each section and accumulates zigzag deltas,
                // e.g. deltas decoding to 4, 1, -2 select rows 4, 5, 3.
                index = (delta >> 1 ^ -(delta & 1)) + index;
                if (index < 0 || index >= valCount) {
                    return null;
                }
                // Each selected row is copied out rather than referenced: its first three floats
                // go to positions and its last two go to textureCoords.
                int positionOffset = j * 3;
                int valueOffset = index * 5;
                positions[positionOffset] = values[valueOffset];
                positions[positionOffset + 1] = values[valueOffset + 1];
                positions[positionOffset + 2] = values[valueOffset + 2];
                int coordOffset = j * 2;
                textureCoords[coordOffset] = values[valueOffset + 3];
                textureCoords[coordOffset + 1] = values[valueOffset + 4];
            }
            sections[i] = new ColorInfo(textureId, drawMode, positions, textureCoords);
        }
        return new Bounds(sections);
    }
}
