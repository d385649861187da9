package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The cluster activities currently resumed, by activity and display, with the time each resumed.
 */
public final class ActiveActivityTracker {
    public final LinkedHashMap active = new LinkedHashMap();
    public final int kind;

    public ActiveActivityTracker(int kind) {
        this.kind = kind;
    }

    public final ClusterActivityState snapshot() {
        return new ClusterActivityState(new ArrayList(active.keySet()));
    }
}
