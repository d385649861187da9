/*
 * Decodes run-length coded 2-bit pixels into an array of palette colours, filling one interlaced
 * field of every other row per call. Static helpers fetch an array entry with a fallback index and
 * build a colour with a 4-bit alpha level.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Arrays;

public final class RleBitmapDecoder {
    public boolean completed;
    public int columnCount;
    public int[] rowBuffer;
    public int rowCount;
    public boolean hasTransparency;
    public Rect clipBounds;
    public long startPtsUs = -9223372036854775807L;
    public long endPtsUs = -9223372036854775807L;
    public final int[] palette = new int[4];
    public int lastPixel = -1;
    public int lastRow = -1;

    public final void decodeRuns(BitBuffer source, boolean oddField, Rect clip, int[] output) {
        int width = clip.width();
        int height = clip.height();
        // Fields interleave: the odd field starts at row 0 and the other at row 1, then rows
        // advance by 2.
        int row = oddField ? 0 : 1;
        int outOffset = row * width;

        while (true) {
            int x = 0;
            while (true) {
                int code = 1;
                int value = 0;
                int color;
                int runLength;
                // A run code is read nibble by nibble; its low two bits pick the palette entry
                while (true) {
                    // Up to three nibbles are read as code grows 1, 4, 16, 64, 256, stopping once
                    // the value reaches the current threshold. A single nibble 0x9 gives value 9,
                    // so colour 1 with a run of 2. A value below 4 runs to the end of the row.
                    if (value >= code || code > 64) {
                        color = value & 3;
                        runLength = value < 4 ? width : value >> 2;
                        break;
                    }
                    // Running out of input ends decoding, even partway through a row.
                    if (source.bitsRemaining() < 4) {
                        color = -1;
                        runLength = 0;
                        break;
                    }
                    value = (value << 4) | source.readBits(4);
                    code <<= 2;
                }
                if (color < 0) {
                    return;
                }
                // A run longer than what is left of the row is cut at the row end.
                int end = Math.min(runLength, width - x);
                if (end > 0) {
                    int nextOut = outOffset + end;
                    Arrays.fill(output, outOffset, nextOut, this.palette[color]);
                    x += end;
                    outOffset = nextOut;
                }
                if (x >= width) {
                    row += 2;
                    if (row >= height) {
                        return;
                    }
                    outOffset = row * width;
                    // Each row starts on a byte boundary, so the leftover bits are skipped.
                    source.alignToByte();
                    break;
                }
            }
        }
    }

    /**
     * An out-of-range index falls back to entry 0, so an empty array still throws.
     */
    public static int clampedEntry(int index, int[] values) {
        if (index < 0 || index >= values.length) {
            index = 0;
        }
        return values[index];
    }

    public static int withAlphaLevel(int base, int level) {
        // Keeps the low 24 RGB bits and scales level 0 to 15 by 17 into 0 to 255, e.g. 15 gives
        // 0xFF alpha.
        return (base & 16777215) | ((level * 17) << 24);
    }
}
