/*
 * Byte queue that collects incoming data and parses DER elements from it. append adds bytes behind
 * the unread ones, readTagged and readPositiveInteger decode tag-length-value items at the current
 * position, and read and discard consume raw bytes. The unread bytes are always buffer from
 * position to the end.
 */
package unnamed;

import java.math.BigInteger;

public final class DerReader {
    private static final int MAX_BUFFER_BYTES = 1048576;
    private static final int BER_INDEFINITE_LENGTH_MARKER = 128;
    private static final int DER_LONG_FORM_MASK = 127;
    private static final int DER_MIN_LONG_LENGTH_BYTES = 1;
    private static final int DER_MAX_LONG_LENGTH_BYTES = 4;
    private static final int BITS_PER_BYTE = 8;

    public byte[] buffer;
    public int position;

    public DerReader() {
        this.buffer = new byte[0];
    }

    public DerReader(byte[] buffer) {
        this.buffer = buffer;
    }

    /**
     * Rejects data that would push the unread total past MAX_BUFFER_BYTES (1 MiB). The check
     * subtracts rather than adds, so the sum cannot overflow an int. On success the buffer is
     * replaced by one sized for the unread plus the new bytes, and position restarts at 0.
     */
    public void append(byte[] data) throws UsbPermissionException {
        if (data.length == 0) return;
        if (available() <= MAX_BUFFER_BYTES - data.length) {
            byte[] merged = new byte[available() + data.length];
            byte[] sData = this.buffer;
            ArrayUtils.copyInto(0, this.position, 8, sData, merged);
            ArrayUtils.copyInto(available(), 0, 12, data, merged);
            this.buffer = merged;
            this.position = 0;
            return;
        }
        Logger3.failChecked("TLS buffered data exceeds the defensive limit");
    }

    public void discard(int bytes) {
        if (bytes >= 0 && bytes <= available()) {
            position += bytes;
            // Once everything is consumed, the array is dropped, so a fully drained queue holds no
            // stale bytes.
            if (position == buffer.length) {
                buffer = new byte[0];
                position = 0;
            }
            return;
        }
        Logger3.fail("Invalid TLS queue discard");
    }

    public int available() {
        return buffer.length - position;
    }

    /**
     * Accepts only a non-empty INTEGER whose top bit is clear. A leading zero byte is allowed only
     * when the next byte has its top bit set, so 00 80 (128) passes while 00 05 is rejected as
     * non-minimal.
     */
    public BigInteger readPositiveInteger() {
        // 2 is the DER INTEGER tag
        byte[] content = readTagged(2);
        if (content.length != 0) {
            byte first = content[0];
            if ((first & 0x80) == 0) {
                if (content.length != 1 && first == 0 && (content[1] & 0x80) == 0) {
                    Logger3.fail("Non-minimal positive DER integer");
                    return null;
                }
                return new BigInteger(content);
            }
        }
        Logger3.fail("Invalid positive DER integer");
        return null;
    }

    public byte[] readTagged(int tag) {
        if (position >= buffer.length || (buffer[position++] & 0xff) != tag) {
            Logger3.fail("Unexpected DER tag");
            return null;
        }
        if (position >= buffer.length) {
            Logger3.fail("Missing DER length");
            return null;
        }
        byte lengthByte = buffer[position++];
        int length = lengthByte & 0xff;
        // Long form: the low seven bits give how many length bytes follow, 1 to 4, and the first
        // of them may not be zero.
        if (length >= BER_INDEFINITE_LENGTH_MARKER) {
            int bytes = lengthByte & DER_LONG_FORM_MASK;
            if (bytes < DER_MIN_LONG_LENGTH_BYTES || bytes > DER_MAX_LONG_LENGTH_BYTES
                    || position + bytes > buffer.length) {
                Logger3.fail("Invalid DER length");
                return null;
            }
            if (buffer[position] == 0) {
                Logger3.fail("Non-minimal DER length");
                return null;
            }
            length = 0;
            for (int i = 0; i < bytes; i++) {
                length = (length << 8) | (buffer[position++] & 0xff);
            }
            // Minimal byte count for the value, that is ceil(bit length / 8). For length 300 (9
            // bits, 23 leading zeros) it is (39 - 23) / 8 = 2. A long-form value under 128 is also
            // rejected, since the short form fits it.
            int minimal = (39 - Integer.numberOfLeadingZeros(length)) / BITS_PER_BYTE;
            if (length < BER_INDEFINITE_LENGTH_MARKER || bytes != minimal) {
                Logger3.fail("Non-minimal DER length");
                return null;
            }
        }
        // A four-byte length with its top bit set becomes negative here and is rejected.
        if (length < 0 || position + length > buffer.length) {
            Logger3.fail("DER value is truncated");
            return null;
        }
        byte[] value = ArrayUtils.copyOfRange(buffer, position, position + length);
        position += length;
        return value;
    }

    public byte[] read(int maxBytes) {
        if (available() == 0) return null;
        int len = Math.min(maxBytes, available());
        byte[] result = ArrayUtils.copyOfRange(buffer, position, position + len);
        discard(len);
        return result;
    }
}
