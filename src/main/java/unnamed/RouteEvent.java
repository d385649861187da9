package unnamed;

/**
 * The current guidance in the cluster's own codes: distance to the next maneuver, the maneuver's
 * category and code, the road text and the arrival time (null when unknown).
 */
public final class RouteEvent {
    public final int distance;
    public final int category;
    public final int maneuverCode;
    public final String text;
    public final Long arrivalTime;

    public RouteEvent(int distance, int category, int maneuverCode, String text, Long arrivalTime) {
        this.distance = distance;
        this.category = category;
        this.maneuverCode = maneuverCode;
        this.text = text;
        this.arrivalTime = arrivalTime;
    }
}
