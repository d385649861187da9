package unnamed;

/** The long operands of a queued operation. */
public final class OperandBuffer {
    public final long[] longs;

    public OperandBuffer(long[] longs) {
        this.longs = longs;
    }

    public long longAt(int index) {
        return longs[index];
    }
}
