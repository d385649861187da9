/*
 * Describes fixed ripple alphas. Every instance is equal to any other, hashes the same and prints
 * the same constants.
 */
package unnamed;

public final class RippleAlpha {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof RippleAlpha);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(0.1f) + HashUtil.combine(0.08f, HashUtil.combine(0.1f, Float.hashCode(0.16f) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "RippleAlpha(draggedAlpha=0.16, focusedAlpha=0.1, hoveredAlpha=0.08, pressedAlpha=0.1)";
    }
}
