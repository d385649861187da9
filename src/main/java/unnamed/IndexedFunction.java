package unnamed;

import java.util.Map;

public final class IndexedFunction implements Function2, Function1 {
    public static final IndexedFunction MODE_0;
    public static final IndexedFunction MODE_1;
    public static final IndexedFunction MODE_2;
    public static final IndexedFunction MODE_3;
    public static final IndexedFunction MODE_4;
    public final int mode;
    // Mode 13 (a counter probe's sample line): the probe and its previous snapshot.
    public final Object owner;
    public final Map previous;

    static {
        MODE_0 = new IndexedFunction(0);
        MODE_1 = new IndexedFunction(1);
        MODE_2 = new IndexedFunction(2);
        MODE_3 = new IndexedFunction(3);
        MODE_4 = new IndexedFunction(4);
    }

    public IndexedFunction(final int mode) {
        this(null, mode, null);
    }

    public IndexedFunction(final Object owner, final int mode, final Map previous) {
        this.mode = mode;
        this.owner = owner;
        this.previous = previous;
    }

    /**
     * Mode 13 formats one counter of a sample as name=change since the previous snapshot, so a=10
     * after a=7 gives "a=3".
     */
    @Override
    public final Object invoke(final Object o) {
        final Map.Entry entry = (Map.Entry) o;
        final long current = ((Number) entry.getValue()).longValue();
        final long before = ((Number) MapUtils.getValue(entry.getKey(), this.previous)).longValue();
        return entry.getKey() + "=" + (current - before);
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
                // Passes the lowest bit and whether the low two bits differ from 10, so 2 passes 0
                // with false and 3 passes 1 with true. When the body need not run, the group is
                // skipped.
                if (!ref.shouldExecute(bit & 0x1, (bit & 0x3) != 0x2)) {
                    ref.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final BitWriter ref2 = (BitWriter)o;
                final int bit2 = ((Number)o2).intValue();
                if (!ref2.shouldExecute(bit2 & 0x1, (bit2 & 0x3) != 0x2)) {
                    ref2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final BitWriter ref3 = (BitWriter)o;
                final int bit3 = ((Number)o2).intValue();
                if (!ref3.shouldExecute(bit3 & 0x1, (bit3 & 0x3) != 0x2)) {
                    ref3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final BitWriter ref4 = (BitWriter)o;
                final int innerByte = ((Number)o2).intValue();
                if (!ref4.shouldExecute(innerByte & 0x1, (innerByte & 0x3) != 0x2)) {
                    ref4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
