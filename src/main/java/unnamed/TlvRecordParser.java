/*
 * Reads a buffer of length-prefixed records to pick out a codepage byte and a name string. Each
 * record has a big-endian 16-bit total length (header included, at least 4), then a 16-bit type,
 * then its value. parse acts only for syntax 20993, and only after every record has been checked
 * to fit the buffer.
 */
package unnamed;

import java.util.Set;

public final class TlvRecordParser {
    public static final Set SUPPORTED_TYPES = ArrayUtils.toSet(new Integer[]{1, 3, 4, 5, 6});
    public Integer codepage;
    public String name;

    /**
     * Big-endian: the bytes 0x01 and 0x02 give 258.
     */
    public static int readUint16(byte[] bArr, int i) {
        int i2 = (bArr[i] & 255) << 8;
        return bArr[i + 1] & 255 | i2;
    }

    public final void parse(byte[] buf, int syntax) {
        if (syntax == 20993) {
            int pos = 0;
            int readUint16;
            // Validate every record header before reading any of them.
            for (int check = 0; check < buf.length; check += readUint16) {
                if (check + 4 > buf.length) {
                    return;
                }
                readUint16 = readUint16(buf, check);
                // A length under 4 would fail to advance past the header, and a length past the
                // end would overrun the buffer, so either one makes parse leave codepage and name
                // unchanged.
                if (readUint16 < 4 || readUint16 > buf.length - check) {
                    return;
                }
            }
            int readUint162;
            for (; pos < buf.length; pos += readUint162) {
                readUint162 = readUint16(buf, pos);
                int i3 = readUint16(buf, pos + 2);
                int i4 = pos + 4;
                int i5 = readUint162 - 4;
                // Type 1 takes its first value byte as the codepage. Type 19 reads up to the first
                // zero byte, or to the record end, as trimmed UTF-8. A later record of the same
                // type overwrites an earlier one.
                if (i3 == 1 && i5 >= 1) {
                    this.codepage = buf[i4] & 255;
                } else if (i3 == 19) {
                    int i7;
                    for (i7 = i4; i7 < i4 + i5 && buf[i7] != 0; i7++) {
                    }
                    this.name = StringUtils.trim(new String(buf, i4, i7 - i4, Charsets.UTF_8)).toString();
                }
            }
        }
    }
}
