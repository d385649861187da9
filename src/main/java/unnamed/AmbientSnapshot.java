package unnamed;

import java.util.Map;

/** The ambient light feature values as they were before the lease, by feature name. */
public final class AmbientSnapshot {
    public final Map<String, Integer> values;

    public AmbientSnapshot(Map<String, Integer> values) {
        this.values = values;
    }
}
