/*
 * Immutable value of four int edge offsets with value semantics: equals compares top, bottom, left
 * and right one by one, hashCode is built from the same four fields, and toString prints them in
 * that order.
 */
package unnamed;

public final class AirPlayInsets {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    /**
     * Arguments come in the order top, bottom, left, right, which differs from the field
     * declaration order; swapping left and right at a call site would still compile.
     */
    public AirPlayInsets(int top, int bottom, int left, int right) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AirPlayInsets)) {
            return false;
        }
        AirPlayInsets airPlayInsets = (AirPlayInsets) obj;
        if (this.top != airPlayInsets.top) {
            return false;
        }
        if (this.bottom != airPlayInsets.bottom) {
            return false;
        }
        if (this.left != airPlayInsets.left) {
            return false;
        }
        if (this.right != airPlayInsets.right) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes all four fields through HashUtil.combine with factor 31; it reads only what equals
        // compares, so equal insets always hash alike.
        return Integer.hashCode(this.right) + HashUtil.combine(this.left, HashUtil.combine(this.bottom, Integer.hashCode(this.top) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = HashUtil.startBuilder("AirPlayInsets(top=", this.top, ", bottom=", this.bottom, ", left=");
        builder.append(this.left);
        builder.append(", right=");
        builder.append(this.right);
        builder.append(")");
        return builder.toString();
    }
}
