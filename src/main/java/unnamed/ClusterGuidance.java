/*
 * Immutable value that pairs an icon code with a distance in meters; equality and hashing use both
 * fields.
 */
package unnamed;

public final class ClusterGuidance {
    public final int icon;
    public final int distanceMeters;

    public ClusterGuidance(int icon, int distanceMeters) {
        this.icon = icon;
        this.distanceMeters = distanceMeters;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ClusterGuidance)) return false;
        ClusterGuidance other = (ClusterGuidance) obj;
        if (this.icon != other.icon) return false;
        return this.distanceMeters == other.distanceMeters;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier scheme: icon 2 with distance 100 hashes to 2 × 31 + 100 =
        // 162, so equal objects give equal hashes.
        return Integer.hashCode(this.distanceMeters) + (Integer.hashCode(this.icon) * 31);
    }

    @Override
    public final String toString() {
        return HashUtil.concat("FceClusterGuidance(icon=", this.icon, ", distanceMeters=", this.distanceMeters, ")");
    }
}
