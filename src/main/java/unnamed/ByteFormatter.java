package unnamed;

/**
 * Formats one value. Kind 15: a byte as two lower-case hex digits.
 */
public final class ByteFormatter implements Function1 {
    public final int kind;

    public ByteFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 15:
                return String.format("%02x", ((Byte) value).byteValue() & 0xFF);
            default:
                throw new IllegalStateException("ByteFormatter kind " + this.kind);
        }
    }
}
