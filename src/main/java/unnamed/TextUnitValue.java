/*
 * Wraps one long that packs a text size: bits 32-39 index a unit scale in UNITS, and the low 32
 * bits hold the float value. Equality and hashing use only that long, and toString names the unit.
 */
package unnamed;

public final class TextUnitValue {
    public static final sv3[] UNITS = {new sv3(0L), new sv3(4294967296L), new sv3(8589934592L)};
    public static final long Unspecified = MathUtils.pack(0L, Float.NaN);
    // Unit type in bits 32-39, float value in the low 32 bits.
    public final long packedValue;

    public TextUnitValue(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean equals_impl0(long j, long j2) {
        return j == j2;
    }

    public static final long getUnitScale_impl(long j) {
        // The mask keeps bits 32-39 and the shift turns them into an index, so unit bits of 1
        // select UNITS[1].
        return UNITS[(int) ((j & 1095216660480L) >>> 32)].a;
    }

    public static final float getValue_impl(long j) {
        // The low word is reinterpreted as float bits, not converted numerically.
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    public static String toString_impl(long packedValue) {
        long unitScale = getUnitScale_impl(packedValue);
        if (sv3.a(unitScale, 0L)) {
            return "Unspecified";
        }
        if (sv3.a(unitScale, 4294967296L)) {
            return getValue_impl(packedValue) + ".sp";
        } else if (!sv3.a(unitScale, 8589934592L)) {
            return "Invalid";
        } else {
            return getValue_impl(packedValue) + ".em";
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TextUnitValue) || this.packedValue != ((TextUnitValue) obj).packedValue) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return toString_impl(this.packedValue);
    }
}
