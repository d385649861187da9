/*
 * Two-field value with two predefined instances, STATIC and ANIMATED. Equality uses both code and
 * animated, so other instances built with the same pair are equal to the constants.
 */
package unnamed;

public final class TextMotion {
    public static final TextMotion STATIC = new TextMotion(2, false);
    public static final TextMotion ANIMATED = new TextMotion(1, true);
    public final int code;
    public final boolean animated;

    public TextMotion(int code, boolean animated) {
        this.code = code;
        this.animated = animated;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextMotion)) {
            return false;
        }
        int otherCode = ((TextMotion) other).code;
        if (this.code == otherCode) {
            return this.animated == ((TextMotion) other).animated;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(this.code) * 31;
        return Boolean.hashCode(this.animated) + hash;
    }

    @Override
    public final String toString() {
        // Only the two predefined pairs have names. Any other pair, such as new TextMotion(2,
        // true), prints "Invalid".
        if (equals(STATIC)) {
            return "TextMotion.Static";
        }
        return equals(ANIMATED) ? "TextMotion.Animated" : "Invalid";
    }
}
