/*
 * Wraps a float measurement so it can be compared, hashed and printed. Equality and ordering both
 * use Float.compare, so NaN equals NaN and 0.0 differs from -0.0, which keeps them in step with
 * Float.hashCode. NaN prints as Dp.Unspecified and any other value as the number plus .dp, so 1.5
 * prints as 1.5.dp.
 */
package unnamed;

public final class DpValue implements Comparable {
    public final float value;
    
    public DpValue(float value) {
        this.value = value;
    }
    
    public static final int compare(float a, float b) {
        // NaN sorts after every other value and compares equal only to NaN, as equals treats NaN
        // as equal only to NaN.
        return Float.compare(a, b);
    }
    
    public static final boolean isEqual(float a, float b) {
        return Float.compare(a, b) == 0;
    }
    
    @Override
    public String toString() {
        return format(value);
    }
    
    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DpValue)) return false;
        return Float.compare(this.value, ((DpValue) other).value) == 0;
    }
    
    @Override
    public int compareTo(Object other) {
        // An argument that is not a DpValue throws ClassCastException, and a null argument throws
        // NullPointerException.
        return compare(this.value, ((DpValue) other).value);
    }
    
    public static String format(float value) {
        if (Float.isNaN(value)) return "Dp.Unspecified";
        return value + ".dp";
    }
}
