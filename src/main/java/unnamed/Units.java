package unnamed;

/** Packed text sizes. */
public final class Units {
    /** value sp: unit type Sp in bits 32-39, the float in the low 32 bits. */
    public static long sp(double value) {
        return MathUtils.pack(4294967296L, (float) value);
    }
}
