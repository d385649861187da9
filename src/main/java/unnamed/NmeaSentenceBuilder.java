package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds, in order, the parameters of one iAP2 message or parameter group (for example the NMEA
 * sentences of LocationInformation, or an identification component). Values are encoded the iAP2
 * way: text as null-terminated UTF-8, numbers big-endian (16-bit numbers, 8-bit enums and
 * counts), and a flag as a parameter without payload. The same encoding goes under several
 * method names.
 */
public final class NmeaSentenceBuilder {
    public final List parameters = new ArrayList();

    private void add(int id, byte[] payload) {
        this.parameters.add(new Iap2Parameter(payload, id));
    }

    /** Null-terminated UTF-8 text. */
    public final void put(int id, String text) {
        byte[] utf8 = text.getBytes(StandardCharsets.UTF_8);
        byte[] payload = new byte[utf8.length + 1];
        System.arraycopy(utf8, 0, payload, 0, utf8.length);
        add(id, payload);
    }

    public final void putString(int id, String text) {
        put(id, text);
    }

    public final void setString(int id, String text) {
        put(id, text);
    }

    public final void setText(int id, String text) {
        put(id, text);
    }

    /** A 16-bit number. */
    public final void putInt(int id, int value) {
        add(id, new byte[]{(byte) (value >>> 8), (byte) value});
    }

    public final void setInt(int id, int value) {
        putInt(id, value);
    }

    /** An 8-bit value; repeated calls with one id give one parameter per value. */
    public final void addInt(int id, int value) {
        add(id, new byte[]{(byte) value});
    }

    public final void putPair(int id, int value) {
        addInt(id, value);
    }

    /** A parameter that is present without a value. */
    public final void putFlag(int id) {
        add(id, new byte[0]);
    }

    public final void setEmpty(int id) {
        putFlag(id);
    }
}
