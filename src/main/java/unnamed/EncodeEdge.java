package unnamed;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;

/**
 * One segment step of the minimal QR encoding: charLength characters from fromPosition in one mode
 * and charset. totalSize is the bit length of the whole path up to and including this edge.
 */
public final class EncodeEdge {
    public final EncodeMode mode;
    public final int fromPosition;
    public final int charsetIndex;
    public final int charLength;
    public final EncodeEdge previous;
    public final int totalSize;

    public EncodeEdge(DayNightController owner, EncodeMode mode, int fromPosition, int charsetIndex, int charLength,
            EncodeEdge previous, QrVersion version) {
        this.mode = mode;
        this.fromPosition = fromPosition;
        this.charsetIndex = mode == EncodeMode.BYTE || previous == null ? charsetIndex : previous.charsetIndex;
        this.charLength = charLength;
        this.previous = previous;
        int size = previous != null ? previous.totalSize : 0;
        // A byte edge changing the charset needs an ECI header first.
        boolean needEci = mode == EncodeMode.BYTE
                && (previous == null ? this.charsetIndex != 0 : this.charsetIndex != previous.charsetIndex);
        if (previous == null || mode != previous.mode || needEci) {
            size += 4 + mode.characterCountBits(version);
        }
        switch (mode) {
            case KANJI:
                size += 13;
                break;
            case ALPHANUMERIC:
                size += charLength == 1 ? 6 : 11;
                break;
            case NUMERIC:
                size += charLength == 1 ? 4 : charLength == 2 ? 7 : 10;
                break;
            case BYTE:
                String text = ((String) owner.context).substring(fromPosition, fromPosition + charLength);
                size += 8 * encodedLength(((EncoderSet) owner.receiver).encoders[this.charsetIndex], text);
                if (needEci) {
                    size += 12;
                }
                break;
            default:
                break;
        }
        this.totalSize = size;
    }

    private static int encodedLength(CharsetEncoder encoder, String text) {
        try {
            encoder.reset();
            ByteBuffer bytes = encoder.encode(CharBuffer.wrap(text));
            return bytes.remaining();
        } catch (CharacterCodingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
