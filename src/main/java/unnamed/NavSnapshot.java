package unnamed;

/**
 * The navigation state published to the outputs. Equal snapshots are not published twice, so
 * equals and hashCode cover every field.
 */
public final class NavSnapshot {
    public final int icon;
    public final int roundaboutExit;
    public final int distanceMeters;
    public final String road;
    public final Long segmentEta;
    public final Long routeEta;
    public final Long routeDistance;

    public NavSnapshot(int icon, int roundaboutExit, int distanceMeters, String road, Long segmentEta, Long routeEta, Long routeDistance) {
        this.icon = icon;
        this.roundaboutExit = roundaboutExit;
        this.distanceMeters = distanceMeters;
        this.road = road;
        this.segmentEta = segmentEta;
        this.routeEta = routeEta;
        this.routeDistance = routeDistance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavSnapshot)) {
            return false;
        }
        NavSnapshot other = (NavSnapshot) obj;
        return icon == other.icon && roundaboutExit == other.roundaboutExit
                && distanceMeters == other.distanceMeters && ObjectEquality.areEqual(road, other.road)
                && ObjectEquality.areEqual(segmentEta, other.segmentEta)
                && ObjectEquality.areEqual(routeEta, other.routeEta)
                && ObjectEquality.areEqual(routeDistance, other.routeDistance);
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(icon, roundaboutExit, distanceMeters, road, segmentEta, routeEta, routeDistance);
    }

    @Override
    public final String toString() {
        return "NavSnapshot(icon=" + icon + ", roundaboutExit=" + roundaboutExit + ", distanceMeters=" + distanceMeters
                + ", road=" + road + ", segmentEta=" + segmentEta + ", routeEta=" + routeEta
                + ", routeDistance=" + routeDistance + ")";
    }
}
