package unnamed;

public abstract class HexCodec {

    /**
     * Each entry packs the two characters for one byte value, the high digit in the upper 8 bits;
     * for index 0xAB the entry is 'a' << 8 | 'b'.
     */
    public static final int[] LOWER_HEX_PAIRS = new int[256];
    public static final int[] UPPER_HEX_PAIRS = new int[256];
    public static final HexTable ENCODER = new HexTable("0123456789abcdef");

    // Lower-case hex of bytes, two digits per byte.
    public static final String encode(final byte[] bytes) {
        final char[] chars = new char[checkedLength(bytes.length * 2L)];
        int charIndex = 0;
        for (int byteIndex = 0; byteIndex < bytes.length; byteIndex++) {
            charIndex = writeHexByte(bytes, byteIndex, LOWER_HEX_PAIRS, chars, charIndex);
        }
        return new String(chars);
    }

    /**
     * Takes a string length that is represented as a {@code long} value and throws
     * an exception if it is negative or too big to be represented by an {@code int} value.
     *
     * @throws IllegalArgumentException if the {@code length} value is negative or too big
     * to be represented by an {@code int} value.
     */
    public static final int checkedLength(final long length) {

        // Negative lengths and anything above Integer.MAX_VALUE are rejected, so the cast below
        // never wraps.
        if (0L <= length && length <= Integer.MAX_VALUE) {

            return (int) length;
        }

        throw new IllegalArgumentException("The resulting string length is too big: " + RadixStrings.format(10, length));
    }

    /**
     * Writes the character pair that corresponds to the given byte value to the
     * given {@code char} array and returns the offset to the location for the
     * character following the two characters that have been written.
     */
    public static final int writeHexByte(final byte[] bytes, final int byteIndex, final int[] hexPairs, final char[] chars, final int charIndex) {

        // Masking maps the signed byte onto 0..255, so byte -1 reads entry 255 and writes "ff" or
        // "FF".
        final int hexPair = hexPairs[bytes[byteIndex] & 0xFF];

        chars[charIndex] = (char) (hexPair >> 8);
        chars[charIndex + 1] = (char) (hexPair & 0xFF);

        return charIndex + 2;
    }
    /**
     * Writes the given String to the given {@code char} array at the given index.
     * Returns the offset to the location for the character following the last
     * character that has been written.
     */
    public static final int writeChars(final String string, final char[] output, int index) {

        final int length = string.length();
        // An empty string writes nothing and returns index unchanged; the caller must leave room
        // for length characters from index.
        if (length != 0) {

            if (length != 1) {

                string.getChars(0, string.length(), output, index);

            } else {

                output[index] = string.charAt(0);
            }
        }
        return index + string.length();
    }

    static {

        // Each entry holds the high digit in the upper byte and the low digit in the lower byte
        for (int i = 0; i < 256; ++i) {

            final int low_id = "0123456789abcdef".charAt(i >> 4) << 8 | "0123456789abcdef".charAt(i & 0x0F);
            LOWER_HEX_PAIRS[i] = low_id;
        }

        for (int i = 0; i < 256; ++i) {

            final int upper_id = "0123456789ABCDEF".charAt(i >> 4) << 8 | "0123456789ABCDEF".charAt(i & 0x0F);
            UPPER_HEX_PAIRS[i] = upper_id;
        }

        // Hex digit -> value; -1 marks invalid characters
        final int[] digitValues = new int[256];
        final long[] longDigitValues = new long[256];

        for (int i = 0; i < 256; ++i) {

            digitValues[i] = -1;
        }
        for (int i = 0, value = 0; i < "0123456789abcdef".length(); ++i, ++value) {

            digitValues["0123456789abcdef".charAt(i)] = value;
        }
        // The uppercase pass gives 'A' the same value as 'a', 10.
        for (int i = 0, value = 0; i < "0123456789ABCDEF".length(); ++i, ++value) {

            digitValues["0123456789ABCDEF".charAt(i)] = value;
        }

        for (int i = 0; i < 256; ++i) {

            longDigitValues[i] = -1;
        }
        for (int i = 0, value = 0; i < "0123456789abcdef".length(); ++i, ++value) {

            longDigitValues["0123456789abcdef".charAt(i)] = value;
        }
        for (int i = 0, value = 0; i < "0123456789ABCDEF".length(); ++i, ++value) {

            longDigitValues["0123456789ABCDEF".charAt(i)] = value;
        }
    }
}
