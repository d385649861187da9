/*
 * Value holder for a ripple colour, always Color2.Unspecified from its only constructor; equality
 * compares that colour through LongValues.areEqual and the hash uses it alone.
 */
package unnamed;

public final class RippleConfiguration {
    public final long color;

    public RippleConfiguration() {
        long unspecified = Color2.Unspecified;
        this.color = unspecified;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RippleConfiguration) {
                long otherColor = ((RippleConfiguration) obj).color;
                int zero = Color2.Zero;
                if (LongValues.areEqual(this.color, otherColor)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int zero = Color2.Zero;
        return Long.hashCode(color) * 31;
    }

    @Override
    public String toString() {
        // rippleAlpha is printed as a fixed null; the class has no such field.
        return "RippleConfiguration(color=" + Color2.describe(this.color) + ", rippleAlpha=null)";
    }
}
