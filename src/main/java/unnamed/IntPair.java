/*
 * A pair of ints compared and hashed by both fields. The only constructor ignores its argument and
 * sets both fields to 0.
 */
package unnamed;

public final class IntPair {
    public static final int DEFAULT_VALUE = 0;
    public final int start;
    public final int end;

    static {
        // Runs once, when the class is initialized, before any IntPair is created.
        Bundler.prepare(0);
        Bundler.prepare(1);
        Bundler.prepare(2);
        Bundler.prepare(3);
    }

    public IntPair(AccessibilityWheelHelper helper) {
        this.start = 0;
        this.end = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof IntPair) {
            IntPair accessibilityWheelHelper = (IntPair) obj;
            if (this.start == accessibilityWheelHelper.start && this.end == accessibilityWheelHelper.end) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Seeded with 16337. For example, start 0 and end 0 give (16337*31+0)*31 = 15699857.
        return ((((16337 + this.start) * 31) + this.end) * 31) + 0;
    }
}
