/*
 * Immutable value for one guidance frame: an icon, a roundabout exit, a distance, a road name, and
 * the remaining route distance and time. equals, hashCode and toString are all built from these
 * six fields.
 */
package unnamed;

public final class BydClusterFrame {
    public final int icon;
    public final int roundaboutExit;
    public final int distanceMeters;
    public final String road;
    public final int routeRemainingMeters;
    public final int routeRemainingSeconds;

    public BydClusterFrame(int icon, int roundaboutExit, int distanceMeters, String road, int routeRemainingMeters, int routeRemainingSeconds) {
        this.icon = icon;
        this.roundaboutExit = roundaboutExit;
        this.distanceMeters = distanceMeters;
        this.road = road;
        this.routeRemainingMeters = routeRemainingMeters;
        this.routeRemainingSeconds = routeRemainingSeconds;
    }

    /**
     * Fields are compared in declaration order, and the first mismatch returns false. road is the
     * only reference field, so it goes through ObjectEquality.g instead of !=.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof BydClusterFrame) {
            BydClusterFrame other = (BydClusterFrame) obj;
            if (this.icon != other.icon) {
                return false;
            } else if (this.roundaboutExit != other.roundaboutExit) {
                return false;
            } else if (this.distanceMeters != other.distanceMeters) {
                return false;
            } else if (!ObjectEquality.g(road, other.road)) {
                return false;
            } else if (this.routeRemainingMeters != other.routeRemainingMeters) {
                return false;
            } else if (this.routeRemainingSeconds != other.routeRemainingSeconds) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // Folds the fields in the same order that equals checks them, so frames that are equal by
        // equals get equal hashes. routeRemainingSeconds is added last, with no further multiply.
        int result = Integer.hashCode(this.icon) * 31;
        result = HashUtil.mixInt(this.roundaboutExit, result, 31);
        result = HashUtil.mixInt(this.distanceMeters, result, 31);
        result = HashUtil.mixString(result, 31, this.road);
        result = HashUtil.mixInt(this.routeRemainingMeters, result, 31);
        return Integer.hashCode(this.routeRemainingSeconds) + result;
    }

    public final String toString() {
        // The output looks like BydClusterFrame(icon=3, roundaboutExit=0, distanceMeters=120,
        // road=Main St, routeRemainingMeters=5000, routeRemainingSeconds=600). A null road prints
        // as null.
        return HashUtil.startBuilder("BydClusterFrame(icon=", this.icon, ", roundaboutExit=", this.roundaboutExit, ", distanceMeters=")
                .append(this.distanceMeters).append(", road=").append(this.road)
                .append(", routeRemainingMeters=").append(this.routeRemainingMeters)
                .append(", routeRemainingSeconds=").append(this.routeRemainingSeconds).append(")").toString();
    }
}
