package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Splits the body of an iAP2 message into its parameters. Each parameter is a big-endian 16-bit
 * length (counting its own 4-byte header), a big-endian 16-bit id, then the data; a group
 * parameter's data holds parameters of its own.
 */
public final class ParamDecoder {
    private ParamDecoder() {
    }

    public static List parse(byte[] body) {
        ArrayList entries = new ArrayList();
        int offset = 0;
        while (offset < body.length) {
            if (body.length - offset < 4) {
                throw new ParamFormatException("Truncated parameter header at offset " + offset, null);
            }
            int length = (body[offset] & 0xff) << 8 | body[offset + 1] & 0xff;
            int type = (body[offset + 2] & 0xff) << 8 | body[offset + 3] & 0xff;
            if (length < 4 || length > body.length - offset) {
                throw new ParamFormatException("Bad length " + length + " of parameter 0x" + ParamBuffer.toHex(type), null);
            }
            entries.add(new ParamEntry(type, Arrays.copyOfRange(body, offset + 4, offset + length)));
            offset += length;
        }
        return entries;
    }
}
