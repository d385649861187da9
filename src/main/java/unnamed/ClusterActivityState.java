package unnamed;

import java.util.List;

/**
 * Which cluster activities (ActivityKey: class and display) were resumed at one poll.
 */
public final class ClusterActivityState {
    public final List activities;

    public ClusterActivityState(List activities) {
        this.activities = activities;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClusterActivityState && activities.equals(((ClusterActivityState) other).activities);
    }

    @Override
    public int hashCode() {
        return activities.hashCode();
    }
}
