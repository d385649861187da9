package unnamed;

/** A length in density-independent pixels. */
public final class r01 {
    public final float value;

    public r01(float value) {
        this.value = value;
    }

    /** Two dp values are equal when their floats compare equal (NaN equals NaN). */
    public static boolean b(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof r01 && b(((r01) obj).value, value);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(value);
    }

    @Override
    public final String toString() {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}
