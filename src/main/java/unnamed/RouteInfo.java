package unnamed;

/**
 * The current guidance as the phone sent it: distance to the next maneuver, the raw maneuver type
 * and driving side, the road text, the time left on the route in seconds, the distance left on
 * the route in metres and the arrival time. The three route values are null when unknown.
 */
public final class RouteInfo {
    public final int distance;
    public final int maneuverType;
    public final int drivingSide;
    public final String road;
    public final Long segmentEta;
    public final Long routeDistance;
    public final Long routeEta;

    public RouteInfo(int distance, int maneuverType, int drivingSide, String road, Long segmentEta, Long routeDistance, Long routeEta) {
        this.distance = distance;
        this.maneuverType = maneuverType;
        this.drivingSide = drivingSide;
        this.road = road;
        this.segmentEta = segmentEta;
        this.routeDistance = routeDistance;
        this.routeEta = routeEta;
    }
}
