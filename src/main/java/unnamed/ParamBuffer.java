package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The parameters of an iAP2 message (or of a group parameter), looked up by id; the first of an id wins. */
public final class ParamBuffer {
    public final List entries;

    public ParamBuffer(List entries) {
        this.entries = entries;
    }

    public boolean has(int type) {
        return entry(type) != null;
    }

    /** The parameters inside group parameter type. */
    public ParamBuffer group(int type) {
        return new ParamBuffer(ParamDecoder.parse(find(this, type).getPayload()));
    }

    /** The group parameter type, or null when the message lacks it. */
    public ParamBuffer getDict(int type) {
        return has(type) ? group(type) : null;
    }

    /** A NUL-terminated UTF-8 string parameter, or null when the message lacks it. */
    public String getString(int type) {
        ParamEntry entry = entry(type);
        if (entry == null) {
            return null;
        }
        byte[] payload = entry.getPayload();
        if (payload.length == 0 || payload[payload.length - 1] != 0) {
            throw new ParamFormatException("Parameter 0x" + toHex(type) + " is not NUL terminated", null);
        }
        return new String(Arrays.copyOf(payload, payload.length - 1), StandardCharsets.UTF_8);
    }

    /** A big-endian unsigned integer of 1, 2 or 4 bytes, or null when the message lacks it. */
    public Integer getInt(int type) {
        ParamEntry entry = entry(type);
        if (entry == null) {
            return null;
        }
        byte[] payload = entry.getPayload();
        if (payload.length != 1 && payload.length != 2 && payload.length != 4) {
            throw new ParamFormatException("Parameter 0x" + toHex(type) + " has " + payload.length + " bytes", null);
        }
        int value = 0;
        for (byte b : payload) {
            value = value << 8 | b & 0xff;
        }
        return value;
    }

    private ParamEntry entry(int type) {
        for (Object item : entries) {
            if (((ParamEntry) item).type == type) {
                return (ParamEntry) item;
            }
        }
        return null;
    }

    public static ParamEntry find(ParamBuffer buffer, int type) {
        ParamEntry entry = buffer.entry(type);
        if (entry == null) {
            throw new ParamFormatException("Missing parameter 0x" + toHex(type), null);
        }
        return entry;
    }

    public static void requireLength(ParamEntry entry, int type, int length) {
        if (entry.getPayload().length != length) {
            throw new ParamFormatException("Parameter 0x" + toHex(type) + " has " + entry.getPayload().length
                    + " bytes, expected " + length, null);
        }
    }

    /** Four lower-case hex digits, for example 26 gives "001a". */
    public static String toHex(int type) {
        return String.format(Locale.ROOT, "%04x", type & 0xffff);
    }
}
