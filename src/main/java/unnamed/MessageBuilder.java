package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Builds one iAP2 control-session message. Each parameter is written as a 2-byte big-endian length
 * (counting its 4-byte header), a 2-byte id and the data. With strict set, a parameter id outside
 * spec is rejected. source is kept for the caller's bookkeeping.
 */
public final class MessageBuilder {
    public final MessageType type;
    public final Object source;
    public final int[] spec;
    public final boolean strict;
    public final ByteArrayOutputStream body = new ByteArrayOutputStream();

    public MessageBuilder(MessageType type, Object source, int[] spec, boolean strict) {
        this.type = type;
        this.source = source;
        this.spec = spec;
        this.strict = strict;
    }

    private void checkAllowed(int parameterId) {
        if (!this.strict || this.spec == null || this.spec.length == 0) {
            return;
        }
        for (int allowed : this.spec) {
            if (allowed == parameterId) {
                return;
            }
        }
        throw new IllegalArgumentException("Parameter " + parameterId + " is not part of " + this.type);
    }

    /** Adds a parameter holding raw bytes. */
    public final MessageBuilder putBytes(int parameterId, byte[] data) {
        if (parameterId < 0 || parameterId > 0xFFFF) {
            throw new IllegalArgumentException("iAP2 parameter id must fit in u16");
        }
        checkAllowed(parameterId);
        int length = data.length + 4;
        if (length > 0xFFFF) {
            throw new IllegalArgumentException("iAP2 parameter is too long: " + data.length + " bytes");
        }
        this.body.write(length >>> 8);
        this.body.write(length);
        this.body.write(parameterId >>> 8);
        this.body.write(parameterId);
        this.body.write(data, 0, data.length);
        return this;
    }

    /** Adds a UTF-8 string parameter, terminated with a NUL byte. */
    public final MessageBuilder putString(int parameterId, String value) {
        byte[] text = value.getBytes(StandardCharsets.UTF_8);
        byte[] data = new byte[text.length + 1];
        System.arraycopy(text, 0, data, 0, text.length);
        return putBytes(parameterId, data);
    }

    public final ConfigPacket build() {
        return new ConfigPacket(this.body.toByteArray(), this.type.id);
    }
}
