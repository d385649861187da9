package unnamed;

public final class IndexedFunction implements Function2 {
    public static final IndexedFunction MODE_0;
    public static final IndexedFunction MODE_1;
    public static final IndexedFunction MODE_2;
    public static final IndexedFunction MODE_3;
    public static final IndexedFunction MODE_4;
    public final int mode;

    static {
        MODE_0 = new IndexedFunction(0);
        MODE_1 = new IndexedFunction(1);
        MODE_2 = new IndexedFunction(2);
        MODE_3 = new IndexedFunction(3);
        MODE_4 = new IndexedFunction(4);
    }

    public IndexedFunction(final int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Modes 0 to 3 behave alike; MODE_4 and any other value take the default branch.
        switch (this.mode) {
            default: {
                // Returns Boolean.FALSE when the value is exactly 16, otherwise the count of set
                // bits in it, so the result type differs by input.
                return ((Color2) o2).packedValue == 16L ? Boolean.FALSE : Integer.valueOf(Bits.popCount(((Color2) o2).packedValue));
            }
            case 3: {
                final BitWriter ref = (BitWriter)o;
                final int bit = ((Number)o2).intValue();
                // Writes only the lowest bit; the flag is false only when the low two bits are 10,
                // so 2 writes 0 with false and 3 writes 1 with true. A false result from writeBit
                // triggers a flush.
                if (!ref.writeBit(bit & 0x1, (bit & 0x3) != 0x2)) {
                    ref.flush();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final BitWriter ref2 = (BitWriter)o;
                final int bit2 = ((Number)o2).intValue();
                if (!ref2.writeBit(bit2 & 0x1, (bit2 & 0x3) != 0x2)) {
                    ref2.flush();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final BitWriter ref3 = (BitWriter)o;
                final int bit3 = ((Number)o2).intValue();
                if (!ref3.writeBit(bit3 & 0x1, (bit3 & 0x3) != 0x2)) {
                    ref3.flush();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final BitWriter ref4 = (BitWriter)o;
                final int innerByte = ((Number)o2).intValue();
                if (!ref4.writeBit(innerByte & 0x1, (innerByte & 0x3) != 0x2)) {
                    ref4.flush();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
