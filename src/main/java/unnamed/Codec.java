package unnamed;

import java.util.Arrays;

/**
 * A video codec's output side as the frame release code drives it, plus the standard Base64
 * helpers (with padding) that the protocol code reaches under the same name.
 */
public interface Codec {
    char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /** Value of each Base64 character, -1 for characters outside the alphabet. */
    int[] DEFAULT_TABLE = decodeTable();

    /** Offers the buffer to the renderer; true when it took it. */
    boolean releaseOutputBuffer(long earlyUs, long positionUs, boolean isLastFrame, boolean treatDroppedAsLate);

    void renderOutputBuffer(OutputBuffer buffer, int index, long releaseTimeNs);

    void skipOutputBuffers(int droppedCount, int skippedCount);

    private static int[] decodeTable() {
        int[] table = new int[256];
        Arrays.fill(table, -1);
        for (int i = 0; i < ALPHABET.length; i++) {
            table[ALPHABET[i]] = i;
        }
        table['='] = -2;
        return table;
    }

    static String encode(byte[] data) {
        StringBuilder out = new StringBuilder((data.length + 2) / 3 * 4);
        for (int i = 0; i < data.length; i += 3) {
            int b0 = data[i] & 0xFF;
            int b1 = i + 1 < data.length ? data[i + 1] & 0xFF : 0;
            int b2 = i + 2 < data.length ? data[i + 2] & 0xFF : 0;
            out.append(ALPHABET[b0 >> 2]);
            out.append(ALPHABET[((b0 & 3) << 4) | (b1 >> 4)]);
            out.append(i + 1 < data.length ? ALPHABET[((b1 & 15) << 2) | (b2 >> 6)] : '=');
            out.append(i + 2 < data.length ? ALPHABET[b2 & 63] : '=');
        }
        return out.toString();
    }

    /** Skips characters outside the alphabet (such as line breaks) and stops at padding. */
    static byte[] decode(String text) {
        byte[] out = new byte[text.length() * 3 / 4 + 3];
        int count = 0;
        int bits = 0;
        int bitCount = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int value = c < 256 ? DEFAULT_TABLE[c] : -1;
            if (value == -2) {
                break;
            }
            if (value < 0) {
                continue;
            }
            bits = (bits << 6) | value;
            bitCount += 6;
            if (bitCount >= 8) {
                bitCount -= 8;
                out[count++] = (byte) (bits >> bitCount);
            }
        }
        return Arrays.copyOf(out, count);
    }
}
