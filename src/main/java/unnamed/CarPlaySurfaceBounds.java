/*
 * Immutable rectangle given by its left and top corner plus its width and height, compared by
 * value on all four fields.
 */
package unnamed;

public final class CarPlaySurfaceBounds {
    public final int height;
    public final int left;
    public final int top;
    public final int width;

    public CarPlaySurfaceBounds(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any field that differs returns false; the same reference or a full match returns true.
        if (this != obj) {
            if (!(obj instanceof CarPlaySurfaceBounds)) {
                return false;
            }
            CarPlaySurfaceBounds carPlaySurfaceBounds = (CarPlaySurfaceBounds) obj;
            if (this.left != carPlaySurfaceBounds.left) {
                return false;
            }
            if (this.top != carPlaySurfaceBounds.top) {
                return false;
            }
            if (this.width != carPlaySurfaceBounds.width) {
                return false;
            }
            if (this.height != carPlaySurfaceBounds.height) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines left, top, width and height with multiplier 31 in that order, using the same
        // fields that equals compares.
        return Integer.hashCode(this.height) + HashUtil.combine(this.width, HashUtil.combine(this.top, Integer.hashCode(this.left) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = HashUtil.beginToString("CarPlaySurfaceBounds(left=", this.left, ", top=", this.top, ", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(")");
        return sb.toString();
    }
}
