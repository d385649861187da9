package unnamed;

/**
 * Turns the phone's route guidance into the stock cluster's frame. The phone gives iAP2 maneuver
 * types (0 to 53, exits 1 to 19 of a roundabout as 28 to 46) and a driving side (1 = left-hand
 * traffic); the cluster takes AutoNavi icon numbers (2 left, 3 right, 4/5 slight left/right, 6/7
 * sharp left/right, 8 U-turn, 9 straight, 11/12 enter/leave a roundabout, 15 destination,
 * 17/18 the clockwise roundabout, 19 the U-turn of left-hand traffic).
 */
public final class ClusterUtils {
    /**
     * Instrument turn code per icon number; null where the instrument has none. Plain turns keep
     * their icon number; roundabouts with an exit get their own range in ClusterNavigator.
     */
    public static final Integer[] turnCodes = new Integer[29];

    static {
        for (int icon = 2; icon <= 20; icon++) {
            turnCodes[icon] = icon;
        }
    }

    private ClusterUtils() {
    }

    public static BydClusterFrame toFrame(RouteInfo info) {
        int type = info.maneuverType;
        boolean leftHandTraffic = info.drivingSide == 1;
        int exit = 0;
        int icon;
        if (28 <= type && type <= 46) {
            exit = type - 27;
            icon = leftHandTraffic ? 17 : 11;
        } else {
            switch (type) {
                case 1:
                case 20:
                    icon = 2;
                    break;
                case 2:
                case 21:
                    icon = 3;
                    break;
                case 4:
                case 18:
                case 19:
                case 26:
                    icon = leftHandTraffic ? 19 : 8;
                    break;
                case 6:
                    icon = leftHandTraffic ? 17 : 11;
                    break;
                case 7:
                    icon = leftHandTraffic ? 18 : 12;
                    break;
                case 10:
                case 12:
                case 24:
                case 25:
                case 27:
                    icon = 15;
                    break;
                case 13:
                case 22:
                case 49:
                case 52:
                    icon = 4;
                    break;
                case 14:
                case 23:
                case 50:
                case 53:
                    icon = 5;
                    break;
                case 47:
                    icon = 6;
                    break;
                case 48:
                    icon = 7;
                    break;
                default:
                    // No turn, follow the road, ramps, ferries and highway changes go straight on.
                    icon = 9;
                    break;
            }
        }
        // Unknown route values are sent as -1, which the cluster shows as absent.
        int routeMeters = clamp(info.routeDistance);
        int routeSeconds = clamp(info.segmentEta);
        return new BydClusterFrame(icon, exit, info.distance, info.road, routeMeters, routeSeconds);
    }

    private static int clamp(Long value) {
        if (value == null || value < 0) {
            return -1;
        }
        return value > Integer.MAX_VALUE ? Integer.MAX_VALUE : value.intValue();
    }
}
