/*
 * Encodes bytes to padded Base64 text and decodes it back, using one shared 128-entry table that
 * maps each character to its 6-bit value. decodeString is strict and returns null on any character
 * outside the alphabet. decode works on bytes and skips such bytes. Both decoders pack 6 bits per
 * character into a 24-bit unit, write three bytes per full unit and emit one or two bytes for a
 * trailing partial unit. Each returns a trimmed copy when its worst-case buffer was too large.
 */
package unnamed;

import java.util.Arrays;

public abstract class Base64Codec {
    /**
     * Indexed by character code below 128; entries for characters outside the alphabet hold -1, so
     * callers check the range and the sign.
     */
    public static final int[] DECODE_TABLE;

    static {
        int[] arr = new int[128];
        for (int i = 0; i < 128; i++) arr[i] = -1;
        int code = 0;
        // Each alphabet character gets its position as its value, e.g. 'A' is 0 and '/' is 63.
        for (int i = 0; i < Base64Codec.BASE64_CHARS.length(); i++) {
            arr[Base64Codec.BASE64_CHARS.charAt(i)] = code;
            code++;
        }
        DECODE_TABLE = arr;
    }

    /**
     * Returns null for an illegal character, a bad padding unit or a lone trailing character, but
     * throws IllegalArgumentException when anything follows valid padding.
     */
    public static byte[] decodeString(String string) {
        int stringLength = string.length();
        // Allows three bytes per full four-character unit plus two for a trailing partial unit,
        // e.g. 10 characters give 2*3+2 = 8 bytes.
        int byteLength = stringLength / 4 * 3 + 2;
        byte[] destination = new byte[byteLength];
        int charsInUnit = 0;
        int nextUnit = 0;
        int nextIndex = 0;
        int j = 0;
        while (j < stringLength) {
            int i = j + 1;
            int c = string.charAt(j);
            if (c != (int) '=') {
                int digit = (c < 0 || c >= 128) ? -1 : DECODE_TABLE[c];
                if (digit < 0) {
                    Logger3.log("Illegal base64 character " + Integer.toHexString(c));
                    return null;
                }
                // Shifts in 6 bits per character; after four characters the 24 bits are split into
                // three bytes, high byte first.
                nextUnit = (nextUnit << 6) | digit;
                charsInUnit++;
                if (charsInUnit == 4) {
                    destination[nextIndex] = (byte) (nextUnit >> 16);
                    int nextIdx = nextIndex + 2;
                    destination[nextIndex + 1] = (byte) (nextUnit >> 8);
                    nextIndex += 3;
                    destination[nextIdx] = (byte) nextUnit;
                    nextUnit = 0;
                    charsInUnit = 0;
                }
                j = i;
                continue;
            } else {
                boolean validEnding;
                // Padding is valid only as one '=' after three characters or two '=' after two
                // characters.
                if (charsInUnit == 3) {
                    validEnding = true;
                } else if (charsInUnit == 2 && i < stringLength) {
                    validEnding = string.charAt(i) == '=';
                    // Moves past the second '=' so the end-of-input check below starts after the
                    // whole padding.
                    i = j + 2;
                } else {
                    validEnding = false;
                }
                if (!validEnding) {
                    Logger3.log("Input byte array has wrong 4-byte ending unit");
                    return null;
                }
                int remaining = i;
                // Padding must be the very last input; otherwise the offset of the first extra
                // character is reported in the exception.
                if (remaining >= stringLength) {
                    break;
                }
                string.charAt(remaining);
                StringBuilder sb = new StringBuilder();
                sb.append("Input byte array has incorrect ending byte at ");
                sb.append(remaining);
                String string2 = sb.toString();
                throw new IllegalArgumentException(string2.toString());
            }
        }
        // One leftover character carries only 6 bits, which is less than a byte.
        if (charsInUnit == 1) {
            Logger3.log("Last unit does not have enough valid bits");
            return null;
        }
        // Two leftover characters hold 12 bits and give one byte (>>4 drops 4 padding bits), while
        // three hold 18 bits and give two bytes, e.g. "TWE=" packs 79236, giving 77 and 97.
        if (charsInUnit != 2) {
            if (charsInUnit == 3) {
                int i2 = nextIndex + 1;
                destination[nextIndex] = (byte) (nextUnit >> 10);
                nextIndex += 2;
                destination[i2] = (byte) (nextUnit >> 2);
            }
        } else {
            destination[nextIndex] = (byte) (nextUnit >> 4);
            nextIndex++;
        }
        // Returns an exact-length copy and zeroes the whole oversized buffer first.
        if (nextIndex != byteLength) {
            byte[] copyOf = Arrays.copyOf(destination, nextIndex);
            Arrays.fill(destination, 0, byteLength, (byte) 0);
            return copyOf;
        }
        return destination;
    }



    /**
     * Unlike decodeString, bytes outside the alphabet, including all bytes from 128 up, are
     * skipped rather than rejected. After padding, only alphabet bytes are an error.
     */
    public static byte[] decode(byte[] source) {
        int byteLength = source.length;
        int destinationLength = byteLength / 4 * 3 + 2;
        byte[] destination = new byte[destinationLength];
        int charsInUnit = 0;
        int nextUnit = 0;
        int nextIndex = 0;
        int j = 0;
        while (j < byteLength) {
            int i = j + 1;
            // Masking makes the byte unsigned, so 128 to 255 reach the range check and map to -1
            // instead of indexing negatively.
            int c = source[j] & 0xFF;
            if (c != (int) '=') {
                int digit = (c >= 0 && c < 128) ? DECODE_TABLE[c] : -1;
                if (digit >= 0) {
                    nextUnit = (nextUnit << 6) | digit;
                    charsInUnit++;
                    if (charsInUnit == 4) {
                        destination[nextIndex] = (byte) (nextUnit >> 16);
                        int nextIdx = nextIndex + 2;
                        destination[nextIndex + 1] = (byte) (nextUnit >> 8);
                        nextIndex += 3;
                        destination[nextIdx] = (byte) nextUnit;
                        j = i;
                        charsInUnit = 0;
                        nextUnit = 0;
                        continue;
                    }
                }
                j = i;
                continue;
            } else {
                boolean validEnding = true;
                boolean threeInUnit = charsInUnit == 3;
                if (!threeInUnit) {
                    boolean twoInUnit = charsInUnit == 2;
                    if (twoInUnit && i < byteLength) {
                        if ((source[i] & 0xFF) != 61) {
                            validEnding = false;
                        }
                        i = j + 2;
                    } else {
                        validEnding = false;
                    }
                }
                if (!validEnding) {
                    Logger3.log("Input byte array has wrong 4-byte ending unit");
                    return null;
                }
                // Only real base64 characters after the padding are an error
                int i2 = i;
                while (i2 < byteLength) {
                    int next = i2 + 1;
                    int value = source[i2] & 0xFF;
                    int code = (value >= 0 && value < 128) ? DECODE_TABLE[value] : -1;
                    if (code >= 0) {
                        // Reported through ErrorReporter rather than thrown, and the method gives
                        // null.
                        ErrorReporter.report("Input byte array has incorrect ending byte at " + i2);
                        return null;
                    }
                    i2 = next;
                }
                break;
            }
        }
        if (charsInUnit == 1) {
            Logger3.log("Last unit does not have enough valid bits");
            return null;
        }
        if (charsInUnit != 2) {
            if (charsInUnit == 3) {
                int i2 = nextIndex + 1;
                destination[nextIndex] = (byte) (nextUnit >> 10);
                nextIndex += 2;
                destination[i2] = (byte) (nextUnit >> 2);
            }
        } else {
            destination[nextIndex] = (byte) (nextUnit >> 4);
            nextIndex++;
        }
        // Same trimming as decodeString: the exact bytes are copied and the large buffer is
        // cleared.
        if (nextIndex != destinationLength) {
            byte[] copyOf2 = Arrays.copyOf(destination, nextIndex);
            Arrays.fill(destination, 0, destinationLength, (byte) 0);
            return copyOf2;
        }
        return destination;
    }

    private static final String BASE64_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    /**
     * Capacity is exact, e.g. 4 bytes need (6/3)*4 = 8 characters including padding.
     */
    public static String encode(byte[] array) {
        StringBuilder sb = new StringBuilder(((array.length + 2) / 3) * 4);
        int i = 0;
        while (true) {
            int next = i;
            // Each full group reads three bytes starting at next, e.g. "Ma" plus one more byte
            // packs into 24 bits and emits four characters.
            if (i + 3 <= array.length) {
                i = i + 1;
                int first = array[next] & 0xFF;
                next = i + 1;
                int bits = first << 16 | (((array[i] & 0xFF) << 8));
                i = next + 1;
                bits = bits | (array[next] & 0xFF);
                sb.append(BASE64_CHARS.charAt((bits >>> 18) & 0x3F));
                sb.append(BASE64_CHARS.charAt((bits >>> 12) & 0x3F));
                sb.append(BASE64_CHARS.charAt((bits >>> 6) & 0x3F));
                sb.append(BASE64_CHARS.charAt(bits & 0x3F));
            } else {
                // Zero leftover bytes add nothing; one byte gives two characters plus "==", and
                // two bytes give three characters plus "=", e.g. "Ma" encodes to "TWE=".
                int remaining = array.length - next;
                if (remaining == 1) {
                    int bits = (array[next] & 0xFF) << 16;
                    sb.append(BASE64_CHARS.charAt((bits >>> 18) & 0x3F));
                    sb.append(BASE64_CHARS.charAt((bits >>> 12) & 0x3F));
                    sb.append(PADDING_CHAR);
                    sb.append(PADDING_CHAR);
                } else if (remaining == 2) {
                    int bits = (array[next] & 0xFF) << 16 | (((array[next + 1] & 0xFF) << 8));
                    sb.append(BASE64_CHARS.charAt((bits >>> 18) & 0x3F));
                    sb.append(BASE64_CHARS.charAt((bits >>> 12) & 0x3F));
                    sb.append(BASE64_CHARS.charAt((bits >>> 6) & 0x3F));
                    sb.append(PADDING_CHAR);
                }
                return sb.toString();
            }
        }
    }

    private static final char PADDING_CHAR = '=';
}
