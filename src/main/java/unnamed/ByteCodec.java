package unnamed;

/**
 * Byte conversions of the protocol's small fields.
 */
public final class ByteCodec {
    private ByteCodec() {
    }

    /** The low 8 bits of value. */
    public static byte encode(int value) {
        return (byte) value;
    }
}
