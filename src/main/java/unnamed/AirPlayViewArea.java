/*
 * Immutable value describing a view area by width, height, an origin point and an optional dock
 * edge, where null means no edge. The constructor's mask lets callers fall back to defaults for
 * the origin and the edge, while width and height are always taken as given. equals, hashCode and
 * toString all cover the same five fields.
 */
package unnamed;

public final class AirPlayViewArea {
    public final Integer dockEdge;
    public final int height;
    public final int originX;
    public final int originY;
    public final int width;

    /**
     * For example, a mask of 12 (4 | 8) zeroes both origin coordinates but keeps the given
     * dockEdge. Other mask bits have no effect here.
     */
    public AirPlayViewArea(int width, int height, int originX, int originY, Integer dockEdge, int defaultsMask) {
        // Bits 4, 8 and 16 of defaultsMask reset originX, originY and dockEdge to their defaults
        int resolvedOriginX = (defaultsMask & 4) != 0 ? 0 : originX;
        int resolvedOriginY = (defaultsMask & 8) != 0 ? 0 : originY;
        Integer resolvedDockEdge = (defaultsMask & 0x10) != 0 ? null : dockEdge;
        this.width = width;
        this.height = height;
        this.originX = resolvedOriginX;
        this.originY = resolvedOriginY;
        this.dockEdge = resolvedDockEdge;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AirPlayViewArea)) {
            return false;
        }
        AirPlayViewArea that = (AirPlayViewArea) other;
        if (this.width != that.width) {
            return false;
        }
        if (this.height != that.height) {
            return false;
        }
        if (this.originX != that.originX) {
            return false;
        }
        if (this.originY != that.originY) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.dockEdge, that.dockEdge)) {
            return false;
        }
        return true;
    }

    /**
     * Folds width, height, originX and originY in that order with multiplier 31 through HashUtil,
     * then adds the dock edge's hash, or 0 when it is null, so equal areas hash alike.
     */
    public int hashCode() {
        int result;
        int result2 = Integer.hashCode(this.width) * 31;
        result2 = HashUtil.mixHash(this.height, result2, 31);
        result2 = HashUtil.mixHash(this.originX, result2, 31);
        result2 = HashUtil.mixHash(this.originY, result2, 31);
        Integer num = this.dockEdge;
        if (num == null) {
            result = 0;
        } else {
            result = num.hashCode();
        }
        return result2 + result;
    }

    public String toString() {
        StringBuilder builder = HashUtil.startBuilder("AirPlayViewArea(width=", this.width, ", height=", this.height, ", originX=");
        HashUtil.appendFields(builder, this.originX, ", originY=", this.originY, ", dockEdge=");
        return builder.append(this.dockEdge).append(")").toString();
    }
}
